/*
 * Hosts one page at a time in R.id.container and swaps it on each tab selection: tab 0 gets
 * MainClassifyFragment and any other tab gets MainEditFragment.
 */
package com.evraria.module_main.activity

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.evraria.module_main.R
import com.evraria.module_main.fragment.MainClassifyFragment
import com.evraria.module_main.fragment.MainEditFragment
import com.google.android.material.tabs.TabLayout

/**
 * The launcher: the home page (首页) and the likes page (我的喜欢), switched by the tabs below.
 */
class MainActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        // After a recreate the fragment manager restores the page that was showing, so a page is
        // added only on first creation.
        if (savedInstanceState == null) show(MainClassifyFragment())
        findViewById<TabLayout>(R.id.tabs)!!.addOnTabSelectedListener(object :
            TabLayout.OnTabSelectedListener {
            // Each selection builds a fresh fragment and replace drops the old one, so a page
            // starts over whenever it is shown again.
            override fun onTabSelected(tab: TabLayout.Tab) =
                show(if (tab.position == 0) MainClassifyFragment() else MainEditFragment())

            override fun onTabUnselected(tab: TabLayout.Tab) {}

            override fun onTabReselected(tab: TabLayout.Tab) {}
        })
    }

    private fun show(fragment: Fragment) {
        supportFragmentManager.beginTransaction().replace(R.id.container, fragment).commit()
    }
}
