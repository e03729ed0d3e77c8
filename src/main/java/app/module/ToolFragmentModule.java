/*
 * Always returns a new CertificateScanFragment from its factory, whatever the config, and getRatio
 * returns a fixed float.
 */
package app.module;

import androidx.fragment.app.Fragment;

import app.identify.fragment.CertificateScanFragment;

import vch.qqf.common.module.QfqFragmentModule;

public class ToolFragmentModule extends QfqFragmentModule {

    @Override
    public Fragment createFragment() {
        return CertificateScanFragment.newInstance();
    }

    public static float getRatio() {
        return 0.14442366f;
    }
}
