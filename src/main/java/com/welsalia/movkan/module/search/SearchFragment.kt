/*
 * Runs the search screen. One list shows either the drama service's full list or the latest search
 * results, a second shows the query history, and a text field with a button starts searches. The
 * fragment attaches its observers and registers itself as the view model's result listener before
 * calling load. It switches the main list from dramas to results the first time the view model
 * reports results. Both the button and a tap on a history row go through viewModel.search.
 */
package com.welsalia.movkan.module.search

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.EditText
import android.widget.ListView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProvider.AndroidViewModelFactory
import com.bytedance.sdk.djx.model.DJXDrama
import com.welsalia.base.util.ToastUtils
import com.welsalia.movkan.R

/**
 * The search screen: a keyword, the dramas or the results, and the history.
 */
class SearchFragment : Fragment(), SearchViewModel.ResultListener {
    private val viewModel by lazy {
        ViewModelProvider(this, AndroidViewModelFactory(requireActivity().application)).get(SearchViewModel::class.java)
    }

    /** The list shows the results from the first loaded search on, the dramas before. */
    private var showingResults = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_search, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val keyword = view.findViewById<EditText>(R.id.etKeyword)!!
        val dramas = view.findViewById<ListView>(R.id.lvDrama)!!
        val history = view.findViewById<ListView>(R.id.lvHistory)!!
        // Rebuilds the adapter each time from the drama titles, so an empty list clears the view.
        fun show(list: List<DJXDrama>) {
            dramas.adapter = ArrayAdapter(requireContext(), android.R.layout.simple_list_item_1, list.map { it.title })
        }

        viewModel.resultListener = this
        // lvDrama follows dramaList until showingResults is set and resultList after that. A value
        // that arrives while the flag points to the other list is skipped and not shown until that
        // list changes again.
        viewModel.dramaList.observe(viewLifecycleOwner) { if (!showingResults) show(it) }
        viewModel.resultList.observe(viewLifecycleOwner) { if (showingResults) show(it) }
        viewModel.historyDao.history.observe(viewLifecycleOwner) { list ->
            history.adapter = ArrayAdapter(requireContext(), android.R.layout.simple_list_item_1, list.map { it.query })
        }
        view.findViewById<View>(R.id.btnSearch)!!.setOnClickListener {
            // Trimmed, so input of only spaces counts as empty. It gets the warning and no search,
            // and the history stays as it was.
            val query = keyword.text.toString().trim()
            if (query.isEmpty()) {
                ToastUtils.showWarning(this, "请输入关键词")
            } else {
                viewModel.search(query)
            }
        }
        // The row's item is the query string itself, because the history adapter is built from
        // each entry's query.
        history.setOnItemClickListener { parent, _, position, _ ->
            val query = parent.getItemAtPosition(position) as String
            keyword.setText(query)
            viewModel.search(query)
        }
        // Runs after the observers and the listener are in place. In the view model it loads the
        // history first, then the dramas.
        viewModel.load()
    }

    /**
     * The view model calls this when a search has results. Nothing in this fragment resets the
     * flag, so its list shows results from then on.
     */
    override fun onResultsLoaded() {
        showingResults = true
    }
}
