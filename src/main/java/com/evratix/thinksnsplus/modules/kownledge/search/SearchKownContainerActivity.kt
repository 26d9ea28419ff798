/*
 * Search screen for knowledge: a keyword typed in the box and sent with the search action is
 * handed to the list fragment, which shows the results.
 */
package com.evratix.thinksnsplus.modules.kownledge.search

import android.os.Bundle
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import androidx.appcompat.app.AppCompatActivity
import com.evratix.thinksnsplus.R
import com.evratix.thinksnsplus.modules.kownledge.list.KownledgeListFragment

/**
 * 搜索知识：输入关键字，结果列在 KownledgeListFragment(TYPE_3) 里
 */
class SearchKownContainerActivity : AppCompatActivity() {

    private lateinit var listFragment: KownledgeListFragment

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_search_kown_container)
        // An existing fragment, as after a recreation, is reused so a second one is not added to
        // the same container.
        listFragment = supportFragmentManager.findFragmentById(R.id.fl_search_kown_list) as? KownledgeListFragment
            ?: KownledgeListFragment.newInstance(type = KownledgeListFragment.TYPE_3).also {
                supportFragmentManager.beginTransaction().add(R.id.fl_search_kown_list, it).commit()
            }
        findViewById<android.view.View>(R.id.tv_search_kown_cancel).setOnClickListener { finish() }
        val input = findViewById<EditText>(R.id.et_search_kown)
        // Returning true consumes every editor action, search or not.
        input.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                // The keyword is trimmed of surrounding spaces before the search.
                listFragment.doSearch(input.text.toString().trim())
            }
            true
        }
    }
}
