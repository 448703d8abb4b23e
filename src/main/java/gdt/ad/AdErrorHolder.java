package gdt.ad;

import com.qq.e.comm.util.AdError;

/**
 * A GDT load error handed to the bridge.
 */
public final class AdErrorHolder {
    public final AdError error;

    public AdErrorHolder(AdError error) {
        this.error = error;
    }
}
