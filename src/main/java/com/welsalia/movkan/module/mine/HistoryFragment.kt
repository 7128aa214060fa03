/*
 * Lists the stored search queries in a plain ListView. It reads them once from QueryHistoryDao
 * while the view is built, keeps the DAO's order and shows only each entry's query text, so the
 * list does not update afterwards.
 */
package com.welsalia.movkan.module.mine

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.ListView
import androidx.fragment.app.Fragment
import com.welsalia.movkan.data.dao.QueryHistoryDao

/**
 * The saved search queries, newest first.
 */
class HistoryFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val queries = QueryHistoryDao(requireContext()).loadHistory().map { it.query }
        return ListView(requireContext()).apply {
            adapter = ArrayAdapter(requireContext(), android.R.layout.simple_list_item_1, queries)
        }
    }
}
