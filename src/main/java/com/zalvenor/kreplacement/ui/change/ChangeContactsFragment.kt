/*
 * Lets the user pick contacts from a linear list with a letter side bar, sharing selection state
 * through activity-scoped view models. initView seeds edit mode from the contacts already chosen
 * and builds a ContactsAdapter. It also routes the all, back, next and sort buttons to
 * ChangeContactsClickHandler with position numbers 1 to 4. initData starts a coroutine on the
 * view's lifecycle scope. onLetterSelected scrolls to the first contact whose name initial matches
 * and places the floating letter hint.
 */
package com.zalvenor.kreplacement.ui.change

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding
import app.change.ChangeContactsClickHandler
import app.change.ChangeContactsLifecycleCollector
import app.change.FragmentPosition
import app.change.LetterIndexSupplier
import app.change.updateSelectContacts
import app.filecache.ViewUtils
import com.zalvenor.kreplacement.databinding.FragmentSelectApkBinding
import com.zalvenor.kreplacement.ui.contacts.ContactsAdapter
import com.zalvenor.kreplacement.ui.files.EditModeViewModel
import com.zalvenor.kreplacement.ui.main.BaseFragment
import contacts.ContactItem
import contacts.PinyinHelper
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import sidebar.SideBarListener

class ChangeContactsFragment : BaseFragment<FragmentSelectApkBinding>(), SideBarListener {
    val changeViewModel : ChangeViewModel by activityViewModel()
    /**
     * This field is not delegated with by, so it holds Koin's Lazy wrapper itself, and callers
     * must read .value to get the SecondaryViewModel.
     */
    @JvmField val secondaryViewModel = activityViewModel<SecondaryViewModel>()
    val editModeViewModel : EditModeViewModel by activityViewModel()
    lateinit var adapter:ContactsAdapter
    @JvmField
    var isFirstLoad : Boolean = true
    /**
     * Letters come from LETTER_INDEX_ALT, a different set from the app list, built on first use.
     */
    private val lazyList by lazy { LetterIndexSupplier.LETTER_INDEX_ALT.invoke() }

    override fun createViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentSelectApkBinding  = FragmentSelectApkBinding.inflate(inflater, container, false)

    override fun initData() {
        // The coroutine body constructs a ChangeContactsLifecycleCollector for this fragment; the
        // coroutine is cancelled when the view is destroyed.
        this.viewLifecycleOwner.lifecycleScope.launch { ChangeContactsLifecycleCollector(this@ChangeContactsFragment) }
    }

    override fun initView() {
        // Position numbers here run from 1 to 4, not 0 to 3 as in the app list, so they must match
        // what ChangeContactsClickHandler expects.
        ViewUtils.setDebouncedClickListener(binding.btnAll, ChangeContactsClickHandler(this, position = 1))
        // Edit mode starts from a copy of the contacts already chosen.
        editModeViewModel.updateSelectContacts(changeViewModel.selectedContacts.value.toList())
        adapter = ContactsAdapter(FragmentPosition(this, 0))
        binding.recyclerView.adapter = adapter
        binding.recyclerView.layoutManager = LinearLayoutManager(this@ChangeContactsFragment.requireContext())
        binding.recyclerView.itemAnimator = null
        binding.sideBar.letters = lazyList
        binding.sideBar.listener = this
        ViewUtils.setDebouncedClickListener(binding.btnBack, ChangeContactsClickHandler(this, position = 2))
        ViewUtils.setDebouncedClickListener(binding.btnNext, ChangeContactsClickHandler(this, position = 3))
        ViewUtils.setDebouncedClickListener(binding.btnSort, ChangeContactsClickHandler(this, position = 4))
    }

    override fun setSideHintShown(show: Boolean) {
        if (!show) ViewUtils.hide(binding.sideHint)
    }

    override fun onLetterSelected(y: Float, letter: String) {
        val items = adapter.currentList
        // The first ContactItem whose name has the selected initial wins; other row types are
        // skipped.
        val position = items.indexOfFirst { item ->
            when (item) {
                is ContactItem -> {
                    PinyinHelper.getInitial(item.contact.name) == letter
                }
                else -> false
            }
        }
        // No match leaves the scroll position alone, yet the hint below still appears.
        if (position >= 0) {
            (binding.recyclerView.layoutManager as LinearLayoutManager)
                .scrollToPositionWithOffset(position, 0)
        }
        // The hint is placed at the touch height measured from the list's top.
        val offsetY = y - binding.recyclerView.y
        binding.sideHint.translationY = offsetY
        binding.sideHint.text = letter
        ViewUtils.show(binding.sideHint)
    }

    /**
     * Only getBinding is offered here, as a static method for Java callers.
     */
    companion object{
        @JvmField
        val defaultIndex: Int = 0;

        @JvmStatic
        fun getBinding(fragment: ChangeContactsFragment): FragmentSelectApkBinding = fragment.binding
    }
}
