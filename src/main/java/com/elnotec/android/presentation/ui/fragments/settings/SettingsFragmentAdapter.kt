package com.elnotec.android.presentation.ui.fragments.settings

import android.support.v4.app.Fragment
import android.support.v4.app.FragmentManager
import android.support.v4.app.FragmentStatePagerAdapter

/**
 * Serves settings pages from two parallel lists that addFragment keeps the same length. Position n
 * maps to the nth fragment and title, and an index outside them throws.
 */
class SettingsFragmentAdapter(fm: FragmentManager) : FragmentStatePagerAdapter(fm) {
    private val fragments: MutableList<Fragment> = ArrayList()
    private val fragmentTitles: MutableList<String> = ArrayList()

    fun addFragment(fragment: Fragment, title: String) {
        fragments.add(fragment)
        fragmentTitles.add(title)
    }

    override fun getItem(position: Int): Fragment {
        return fragments[position]
    }

    override fun getCount(): Int {
        return fragments.size
    }

    override fun getPageTitle(position: Int): String {
        return fragmentTitles[position]
    }

    /**
     * POSITION_NONE makes the pager treat every page as changed, so any data set change rebuilds
     * all pages.
     */
    override fun getItemPosition(`object`: Any): Int {
        return POSITION_NONE
    }
}
