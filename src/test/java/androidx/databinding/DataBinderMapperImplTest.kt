package androidx.databinding

import android.app.Application
import android.view.LayoutInflater
import android.widget.ImageView
import com.cssg.greenclean.R
import com.jallenia.clear.databinding.ActivityClearPunchCardBindingImpl
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DataBinderMapperImplTest {
    private val inflater = LayoutInflater.from(RuntimeEnvironment.getApplication())

    @Test
    fun aLandedLayoutIsBoundByItsImplAndFoundAgainFromItsRoot() {
        val binding = DataBindingUtil.inflate<ViewDataBinding>(inflater, R.layout.activity_clear_punch_card, null, false)

        assertTrue(binding is ActivityClearPunchCardBindingImpl)
        val ivBack = (binding as ActivityClearPunchCardBindingImpl).ivBack
        assertTrue(ivBack is ImageView)
        assertEquals(R.id.iv_back, ivBack.id)
        assertSame(binding, DataBindingUtil.getBinding<ViewDataBinding>(binding.root))
    }

    @Test
    fun aLayoutWhoseBindingHasNotLandedGivesNoBinding() {
        assertNull(DataBindingUtil.inflate<ViewDataBinding>(inflater, R.layout.activity_clear_loan, null, false))
    }
}
