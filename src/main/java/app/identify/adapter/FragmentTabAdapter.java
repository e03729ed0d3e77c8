/*
 * Supplies a ViewPager2 with pages taken from a list of fragments that the caller fills through
 * addFragment, returning the fragment stored at each requested position and reporting the list
 * size as the page count.
 */
package app.identify.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.ArrayList;
import java.util.List;

import app.annotations.Nullable2;

public class FragmentTabAdapter extends FragmentStateAdapter {
    private List<Fragment> fragments;

    public FragmentTabAdapter(@NonNull @Nullable2 FragmentActivity fragmentActivity) {
        super(fragmentActivity);
        if (fragments == null) {
            fragments = new ArrayList<>();
        }
    }

    @NonNull
    @Nullable2
    @Override
    public Fragment createFragment(int position) {
        try {
            return fragments.get(position);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    public int getItemCount() {
        return fragments == null ? 0 : fragments.size();
    }

    /**
     * Pages appear in the order they are added, and each call raises getItemCount by one.
     */
    public void addFragment(Fragment fragment) {
        if (fragments != null) {
            fragments.add(fragment);
        }
    }
}
