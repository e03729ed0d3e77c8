package module;

import androidx.fragment.app.Fragment;

import app.scan.ui.FileScanFragment;
import vch.qqf.common.module.QfqFragmentModule;

/** The audit build's phone-optimize tab ("audit_4_phone_optimize"): the file-scan manager page. */
public class EasterEggManager extends QfqFragmentModule {
    @Override
    public Fragment createFragment() {
        // A new fragment on each call; nothing is kept between calls.
        return FileScanFragment.newInstance();
    }
}
