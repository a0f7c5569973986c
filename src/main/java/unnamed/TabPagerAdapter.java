package unnamed;

import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;

/**
 * The home screen creates this over its (empty) page list and attaches it to nothing.
 */
public class TabPagerAdapter {
    public TabPagerAdapter(FragmentManager fragmentManager, ArrayList<Page> pages) {
    }
}
