// Stand-in for the Pangle (CSJ) ad SDK with GroMore mediation, which no registry serves and no ad
// network answers here: every load is answered with no fill (code 20001) at once.
package com.bytedance.sdk.openadsdk.mediation.manager;

public interface MediationManager {
    boolean isReady();
    MediationAdEcpmInfo getShowEcpm();
    MediationAdEcpmInfo getBestEcpm();
    void destroy();

    interface MediationAdEcpmInfo {
        String getEcpm();
        String getSdkName();
    }
}
