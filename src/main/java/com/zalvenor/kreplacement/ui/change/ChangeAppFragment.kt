/*
 * Shows a list of apps to choose from, with a letter side bar for quick scrolling, and shares
 * selection state through three activity-scoped view models. initView seeds the edit-mode
 * selection from the apps already chosen and builds the adapter and linear list. It also routes
 * the all, back, next and sort buttons to ChangeAppClickHandler, told apart only by a position
 * number. initData starts LifecycleCollector in the view's coroutine scope. Side bar touches land
 * in onLetterSelected, which needs the adapter and the LinearLayoutManager that initView installs.
 */
package com.zalvenor.kreplacement.ui.change

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding
import app.apk.ApkSelection
import app.apk.ContentItem
import app.change.updateSelectionState
import app.change.selectAll
import app.change.ChangeAppClickHandler
import app.change.ChangeAppHelper
import app.change.LetterIndexSupplier
import app.change.LifecycleCollector
import app.filecache.ViewUtils
import com.zalvenor.kreplacement.databinding.FragmentSelectApkBinding
import com.zalvenor.kreplacement.ui.files.EditModeViewModel
import com.zalvenor.kreplacement.ui.main.BaseFragment
import contacts.PinyinHelper
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import sidebar.SideBarListener

class ChangeAppFragment : BaseFragment<FragmentSelectApkBinding>(), SideBarListener {
    /**
     * Koin's activityViewModel scopes each model to the host activity, so other fragments of the
     * same activity see the same instances.
     */
    val changeViewModel : ChangeViewModel by activityViewModel()
    val secondaryViewModel : SecondaryViewModel by activityViewModel()
    val editModeViewModel : EditModeViewModel by activityViewModel()
    lateinit var adapter: ChangeApkAdapter
    @JvmField
    var isFirstLoad: Boolean = true
    /**
     * Side bar letters come from LetterIndexSupplier.LETTER_INDEX, produced on first use and then
     * reused.
     */
    private val lazyList by lazy { LetterIndexSupplier.LETTER_INDEX.invoke() }

    companion object {
        @JvmField
        val defaultIndex: Int = 0

        /**
         * apkBinding and getBinding both return the same view binding, as static methods for Java
         * callers.
         */
        @JvmStatic
        fun apkBinding(fragment: ChangeAppFragment): FragmentSelectApkBinding = fragment.binding

        @JvmStatic
        fun getBinding(fragment: ChangeAppFragment): FragmentSelectApkBinding = fragment.binding
    }

    /** The activity's ChangeViewModel, which keeps whether the whole list is chosen. */
    fun getHostViewModel(): ChangeViewModel = changeViewModel

    /**
     * attachToParent is false because the fragment manager adds the returned view to the container
     * itself.
     */
    override fun createViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentSelectApkBinding = FragmentSelectApkBinding.inflate(inflater, container, false)

    override fun initData() {
        // The collector runs as the coroutine body and is cancelled when the fragment's view
        // lifecycle ends.
        this.viewLifecycleOwner.lifecycleScope.launch(block = LifecycleCollector(this@ChangeAppFragment))
    }

    override fun initView() {
        // One handler class serves all four buttons; the position number, 0 to 3, is what tells
        // them apart.
        ViewUtils.setDebouncedClickListener(binding.btnAll, ChangeAppClickHandler(this, position = 0))
        // toList passes a copy of the apps chosen so far, so edit mode starts with the same
        // selection.
        editModeViewModel.updateSelectionState(changeViewModel.selectedApps.value.toList())
        adapter = ChangeApkAdapter(
            this@ChangeAppFragment.requireContext(),
            ChangeAppHelper(this)
        )
        binding.recyclerView.adapter = adapter
        // onLetterSelected casts to LinearLayoutManager, so this manager type must stay.
        binding.recyclerView.layoutManager = LinearLayoutManager(this@ChangeAppFragment.requireContext())
        // With no item animator, list updates appear at once without change animations.
        binding.recyclerView.itemAnimator = null
        binding.sideBar.letters = lazyList
        binding.sideBar.listener = this
        ViewUtils.setDebouncedClickListener(binding.btnBack, ChangeAppClickHandler(this, position = 1))
        ViewUtils.setDebouncedClickListener(binding.btnNext, ChangeAppClickHandler(this, position = 2))
        ViewUtils.setDebouncedClickListener(binding.btnSort, ChangeAppClickHandler(this, position = 3))
    }

    /**
     * Only hiding is handled here; the hint becomes visible in onLetterSelected.
     */
    override fun setSideHintShown(show: Boolean) {
        if (!show) ViewUtils.hide(binding.sideHint)
    }

    override fun onLetterSelected(y: Float, letter: String) {
        val items = adapter.currentList
        // Linear scan for the first app whose label has the chosen initial according to
        // PinyinHelper. Rows that are not ContentItem never match.
        val position = items.indexOfFirst { item ->
            when (item) {
                is ContentItem -> {
                    PinyinHelper.getInitial(item.content.label) == letter
                }
                else -> false
            }
        }
        // When no app matches, the list stays where it is but the hint is still shown. Offset 0
        // puts the match at the top edge.
        if (position >= 0) {
            (binding.recyclerView.layoutManager as LinearLayoutManager)
                .scrollToPositionWithOffset(position, 0)
        }
        // Subtracting the list's y turns the touch height into an offset from the list's top, so
        // the hint follows the finger.
        val offsetY = y - binding.recyclerView.y
        binding.sideHint.translationY = offsetY
        binding.sideHint.text = letter
        ViewUtils.show(binding.sideHint)
    }
}
