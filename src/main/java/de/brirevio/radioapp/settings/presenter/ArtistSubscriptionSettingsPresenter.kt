/*
 * Shows the artist subscription settings as a RecyclerView list and writes the user's changes
 * through ArtistSubscriptionController. The list content always comes from the injected item
 * factory, and each item class is mapped to its own row presenter. Switch toggles, action buttons
 * and swipes all come back through itemEventHandler or the swipe callback, update the controller,
 * and then either rebuild the list or patch the rows in place. The adapter outlives destroyView
 * and is released only in onDestroy, so initView can be called again after the view is recreated.
 */
package de.brirevio.radioapp.settings.presenter

import android.view.View

import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import de.ralnelin.android.logger.info
import de.bralatix.adapter.ArrayAnyAdapter
import de.bralatix.adapter.ClassPresenterSelector
import de.brirevio.radioapp.R
import de.brirevio.radioapp.controller.ArtistSubscriptionController
import de.brirevio.radioapp.internal.base.Event
import de.brirevio.radioapp.internal.dagger.component.ActivityComponent
import de.brirevio.radioapp.settings.interfaces.SettingsEventHandler
import de.brirevio.radioapp.settings.interfaces.SettingsItemFactory
import de.brirevio.radioapp.settings.interfaces.SettingsPresenter
import de.brirevio.radioapp.settings.model.AppSettings
import de.brirevio.radioapp.settings.model.SettingsEvent
import de.brirevio.radioapp.settings.model.SettingsMode
import de.brirevio.radioapp.settings.model.content.ActionButtonItem
import de.brirevio.radioapp.settings.model.content.DescriptionItem
import de.brirevio.radioapp.settings.model.content.FooterItem
import de.brirevio.radioapp.settings.model.content.HeaderItem
import de.brirevio.radioapp.settings.model.content.HeadlineItem
import de.brirevio.radioapp.settings.model.content.SubscriptionItemSwitch
import de.brirevio.radioapp.settings.model.content.SwitchItem
import de.brirevio.radioapp.settings.model.presenter.ActionButtonPresenter
import de.brirevio.radioapp.settings.model.presenter.ArtistSubscriptionItemPresenter
import de.brirevio.radioapp.settings.model.presenter.SimpleLayoutPresenter
import de.brirevio.radioapp.settings.model.presenter.SimpleTextPresenter
import de.brirevio.radioapp.utils.recyclerview.SwipeToDeleteCallback

import javax.inject.Inject
import javax.inject.Named

class ArtistSubscriptionSettingsPresenter(activityComponent: ActivityComponent) : SettingsPresenter {
    /**
     * Injection runs in the constructor, so the lateinit fields are set before any other method
     * can use them.
     */
    init {
        inject(activityComponent)
    }


    @Inject
    @Named(SettingsMode.FAVORITES_SETTINGS_MODE)
    lateinit var itemFactory: SettingsItemFactory

    @Inject
    lateinit var artistSubscriptionController: ArtistSubscriptionController

    /**
     * The RecyclerView reference is dropped in destroyView, but the adapter is kept until
     * onDestroy.
     */
    private var recyclerView: RecyclerView? = null
    private var adapter: ArrayAnyAdapter? = null
    private val classPresentSelector = ClassPresenterSelector()
    override val eventObservable = MutableLiveData<Event<String>>()

    @Inject
    lateinit var appSettings: AppSettings

    override fun inject(activityComponent: ActivityComponent) {
        activityComponent.inject(this)
    }

    override fun initView(view: View) {
        val recyclerView = view.findViewById<RecyclerView>(R.id.settings_list_recyclerView)
        // The existing adapter and its items are reused after the view is recreated; a new one is
        // built only on the first call or after onDestroy.
        val adapter = adapter ?: newAdapter()
        val layoutManager = LinearLayoutManager(view.context, RecyclerView.VERTICAL, false)
        recyclerView.layoutManager = layoutManager
        recyclerView.adapter = adapter

        this.recyclerView = recyclerView
        this.adapter = adapter

        createContentItems()
        // This must run after recyclerView.adapter is set, because the swipe callback casts that
        // adapter to ArrayAnyAdapter when it is created.
        attachSwipeToDeleteBehavior(recyclerView)
    }

    override fun destroyView() {
        recyclerView?.adapter = null
        recyclerView = null
    }

    override fun onDestroy() {
        adapter?.clear()
        adapter = null
    }

    /**
     * Fills the adapter with the items created by the item factory.
     */
    fun createContentItems() {
        // The whole list is replaced, not merged, so anything changed in place is overwritten by
        // what the factory returns.
        adapter?.setItems(itemFactory.createItems())
    }

    private val itemEventHandler = object : SettingsEventHandler {
        override fun onEvent(view: View, item: Any) {
            if (item is ActionButtonItem) {
                onAction(item)
            }
        }

        // Every switch payload is assumed to be a SwitchItem; any other type throws
        // ClassCastException.
        override fun onCheckedChanged(view: View, checked: Boolean, data: Any) {
            (data as SwitchItem).run {
                onSettingsChanged(event, data, checked)
            }
        }
    }

    private fun onAction(actionItem: ActionButtonItem) {
        when (actionItem.action) {
            // Delete all rebuilds the list from the factory, while disable all only unchecks the
            // existing switch rows in place.
            ActionButtonItem.ACTION_DELETE_ALL -> {
                artistSubscriptionController.deleteAll()
                createContentItems()
            }
            ActionButtonItem.ACTION_DISABLE_ALL -> {
                artistSubscriptionController.disableAll()
                // update view
                adapter?.let { currentAdapter ->
                    forEach<SubscriptionItemSwitch>(currentAdapter) {
                        it.checked = false
                    }
                }
                // Every row is redrawn, because the loop above changes the items without telling
                // the adapter which positions changed.
                adapter?.notifyDataSetChanged()
            }
        }
    }

    private fun onSettingsChanged(@SettingsEvent event: String, data: Any?, checked: Boolean) {
        when (event) {
            SettingsEvent.SETTING_ARTIST_SUBSCRIPTION -> {
                (data as SubscriptionItemSwitch).subscriptionItem.apply {
                    isSubscribed = checked
                    artistSubscriptionController.saveOrUpdate(this)
                }
            }
            else -> {
                info(this, "Unknown setting has been changed: event=[$event] data=[$data]")
            }
        }
    }

    /**
     * reified lets the type check run on T at runtime. For example, with three items only those of
     * type T at positions 0, 1 and 2 reach block.
     */
    private inline fun <reified T> forEach(adapter: ArrayAnyAdapter, block: (T) -> Unit) {
        for (position in 0 until adapter.itemCount) {
            val item = adapter.get(position)
            if (item is T) {
                block(item)
            }
        }
    }

    /**
     * Presenters are added to the same classPresentSelector every time a new adapter is built.
     */
    private fun newAdapter(): ArrayAnyAdapter {
        // datatype - view style
        classPresentSelector.addClassPresenter(HeaderItem::class, SimpleLayoutPresenter(R.layout.item_settings_header_item))
        classPresentSelector.addClassPresenter(FooterItem::class, SimpleLayoutPresenter(R.layout.item_settings_footer_item))
        classPresentSelector.addClassPresenter(HeadlineItem::class, SimpleTextPresenter(R.layout.item_settings_headline))
        classPresentSelector.addClassPresenter(DescriptionItem::class, SimpleTextPresenter(R.layout.item_settings_description))
        classPresentSelector.addClassPresenter(SubscriptionItemSwitch::class, ArtistSubscriptionItemPresenter(itemEventHandler))
        classPresentSelector.addClassPresenter(ActionButtonItem::class, ActionButtonPresenter(itemEventHandler))

        return ArrayAnyAdapter(classPresentSelector)
    }



    private fun attachSwipeToDeleteBehavior(recyclerView: RecyclerView) {
        val callback = object : SwipeToDeleteCallback(recyclerView.context) {
            val anyAdapter = recyclerView.adapter as ArrayAnyAdapter

            override fun itemDeletable(position: Int?): Boolean {
                // A null position or any row that is not a subscription switch cannot be swiped.
                return position?.let {
                    anyAdapter.get(position) is SubscriptionItemSwitch
                } ?: false
            }

            override fun onSwiped(viewHolder: RecyclerView.ViewHolder, swipeDir: Int) {
                // The item is looked up before anything changes, because the list is rebuilt right
                // after the delete.
                val item = anyAdapter.get(viewHolder.adapterPosition)

                if(item is SubscriptionItemSwitch) {
                    item.subscriptionItem.apply {
                        // The flag is cleared before the delete, so the item object also reads as
                        // unsubscribed.
                        isSubscribed = false
                        artistSubscriptionController.delete(this)
                    }
                    // After the rebuild the list shows whatever the factory now returns; a swipe
                    // on any other row type changes nothing and leaves the list as it was.
                    createContentItems()
                }
            }
        }

        ItemTouchHelper(callback).attachToRecyclerView(recyclerView)
    }
}
