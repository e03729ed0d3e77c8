/*
 * Always creates a CreateQrCodeFragment through its factory with true as the argument, and
 * getLimit returns a fixed value.
 */
package app.module;

import androidx.fragment.app.Fragment;

import app.identify.fragment.CreateQrCodeFragment;

import vch.qqf.common.module.QfqFragmentModule;

public class RecordFragmentModule extends QfqFragmentModule {

    @Override
    public Fragment createFragment() {
        return CreateQrCodeFragment.newInstance(true);
    }

    public static int getLimit() {
        return 657550961;
    }
}
