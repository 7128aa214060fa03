/*
 * Shows one fragment at a time in mainContainer, switched by the tabSearch and tabMine views. Each
 * tap builds a new fragment, so the fragment it replaces, and the view model scoped to that
 * fragment, are dropped.
 */
package com.welsalia.movkan.module.main

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.welsalia.movkan.R
import com.welsalia.movkan.module.mine.MineFragment
import com.welsalia.movkan.module.search.SearchFragment

/**
 * The main screen: search and mine, one at a time.
 */
class MainActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        findViewById<View>(R.id.tabSearch)!!.setOnClickListener { show(SearchFragment()) }
        findViewById<View>(R.id.tabMine)!!.setOnClickListener { show(MineFragment()) }
        // Only on a first start, since after recreation the fragment manager restores the fragment
        // it held.
        if (savedInstanceState == null) {
            show(SearchFragment())
        }
    }

    private fun show(fragment: Fragment) {
        // replace removes whatever the container held, so exactly one fragment stays attached.
        // commit runs later on the main thread, which is why tests idle before reading the
        // fragments.
        supportFragmentManager.beginTransaction().replace(R.id.mainContainer, fragment).commit()
    }
}
