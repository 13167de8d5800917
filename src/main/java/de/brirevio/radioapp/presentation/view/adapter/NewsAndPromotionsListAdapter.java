/*
 * Shows a list of news and promotion items in a RecyclerView, using one of two row layouts per
 * item. getItemViewType chooses the layout from item.isPromotion(), onCreateViewHolder inflates
 * the matching holder, and onBindViewHolder passes the item to that holder's bind. Promotion rows
 * show only an image, while news rows add a title, a category and a creation date formatted with a
 * pattern read from resources. Taps on any row go through the shared ViewHolder base to the
 * optional controller, which gets the tapped view and the item at the row's current adapter
 * position.
 */
package de.brirevio.radioapp.presentation.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import de.ralnelin.android.lang.StringUtils;
import de.brirevio.radioapp.R;
import de.brirevio.radioapp.domain.model.NewsAndPromotionItem;
import de.brirevio.radioapp.internal.databinding.ImageViewBindingAdapter;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class NewsAndPromotionsListAdapter extends RecyclerView.Adapter<NewsAndPromotionsListAdapter.ViewHolder> {

    /**
     * These values are returned by getItemViewType and switched on in onCreateViewHolder; any
     * other value makes onCreateViewHolder throw.
     */
    public static final int VIEW_TYPE_NEWS = 0;
    public static final int VIEW_TYPE_PROMOTION = 1;
    /**
     * Starts empty, so the count is 0 before setItems is called; setItems may also store null,
     * which getItemCount and getItem treat as an empty list.
     */
    private List<NewsAndPromotionItem> items = new ArrayList<>();
    /**
     * Built once from the resource pattern and shared by every news row.
     */
    private SimpleDateFormat dateFormat;
    private NewsAndPromotionsListController listController;

    /**
     * The context is used only to read the date pattern and is not kept.
     */
    public NewsAndPromotionsListAdapter(Context context) {
        dateFormat = new SimpleDateFormat(context.getString(R.string.news_display_date_formate));
    }

    public List<NewsAndPromotionItem> getItems() {
        return items;
    }

    /**
     * Keeps the caller's list reference and redraws every row; later changes the caller makes to
     * that list are not announced to the RecyclerView.
     */
    public void setItems(List<NewsAndPromotionItem> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    public NewsAndPromotionsListController getListController() {
        return listController;
    }

    /**
     * Optional: while it is null, row taps do nothing.
     */
    public void setListController(NewsAndPromotionsListController listController) {
        this.listController = listController;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        switch (viewType) {
            case VIEW_TYPE_NEWS:
                return new NewsViewHolder(inflater.inflate(R.layout.item_news_item, parent, false));

            case VIEW_TYPE_PROMOTION:
                return new PromotionViewHolder(inflater.inflate(R.layout.item_promotions_item, parent, false));

            default:
                throw new IllegalStateException("View type not implemented: " + viewType);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.bind(getItem(position));
    }

    @Override
    public int getItemCount() {
        return items != null ? items.size() : 0;
    }

    @Override
    public int getItemViewType(int position) {
        NewsAndPromotionItem item = getItem(position);

        // A null item, as returned for an out-of-range position, falls back to the promotion
        // layout, whose bind returns early on null.
        if (item == null || item.isPromotion()) {
            return VIEW_TYPE_PROMOTION;

        } else {
            return VIEW_TYPE_NEWS;
        }
    }

    @Nullable
    public NewsAndPromotionItem getItem(int position) {
        // Positions outside 0..count-1, such as -1 for a row that has no adapter position, give
        // null instead of an IndexOutOfBoundsException.
        if (position >= 0 && position < getItemCount()) {
            return items.get(position);
        }
        return null;
    }

    public interface NewsAndPromotionsListController {
        void onClick(View view, NewsAndPromotionItem item);
    }

    /**
     * Each holder registers itself as the click listener of its whole row, so subclasses only have
     * to implement bind.
     */
    abstract class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            itemView.setOnClickListener(this);
        }

        public abstract void bind(NewsAndPromotionItem item);

        @Override
        public void onClick(View v) {
            // The item is looked up at tap time, so it matches the row's current position; if the
            // position is -1, getItem gives null and the controller receives a null item.
            NewsAndPromotionItem item = getItem(getAdapterPosition());
            if (listController != null) {
                listController.onClick(v, item);
            }
        }
    }

    class NewsViewHolder extends ViewHolder {

        private final ImageView imageView;
        private final TextView titleText;
        private final TextView categoryText;
        private final TextView dateText;

        public NewsViewHolder(View view) {
            super(view);
            // findViewById returns null when the layout has no view with that id; bind null-checks
            // imageView, titleText and dateText before using them.
            imageView = view.findViewById(R.id.item_news_and_promotion_imageView);
            titleText = view.findViewById(R.id.item_news_title_textView);
            categoryText = view.findViewById(R.id.item_news_category_textView);
            dateText = view.findViewById(R.id.item_news_date_textView);
        }

        public void bind(NewsAndPromotionItem item) {
            if (item == null) {
                return;
            }

            if (titleText != null) {
                titleText.setText(item.getTitle());
            }

            // INVISIBLE rather than GONE keeps the category's space, so rows with and without a
            // category keep the same layout.
            if (StringUtils.isFilled(item.getCategory())) {
                categoryText.setText(item.getCategory());
                categoryText.setVisibility(View.VISIBLE);

            } else {
                categoryText.setVisibility(View.INVISIBLE);
            }

            // Date.setTime takes epoch milliseconds. The else branch clears the text so that a
            // recycled row does not keep the previous item's date.
            if (dateText != null && item.getCreationTime() != null) {
                Date date = new Date();
                date.setTime(item.getCreationTime());

                dateText.setText(dateFormat.format(date));
            } else {
                dateText.setText("");
            }

            if (imageView != null) {
                String imageUrl = item.getImageUrl();

                // Cancels any Glide request still tied to this recycled view, so an image started
                // for an earlier item cannot appear on this row.
                Glide.with(imageView.getContext()).clear(imageView);

                if (imageUrl != null && !imageUrl.isEmpty()) {
                    // The placeholder colour resource is passed as a drawable, to be shown in
                    // place of the remote image.
                    ImageViewBindingAdapter.loadImage(imageView, imageUrl, ContextCompat.getDrawable(imageView.getContext(), R.color.placeholder), null);
                } else {
                    // Without a URL, the row shows the plain placeholder colour.
                    imageView.setImageResource(R.color.placeholder);
                }
            }
        }
    }

    class PromotionViewHolder extends ViewHolder {

        private final ImageView imageView;

        public PromotionViewHolder(View view) {
            super(view);
            imageView = view.findViewById(R.id.item_news_and_promotion_imageView);
        }


        public void bind(NewsAndPromotionItem item) {
            // Without an item or an image view there is nothing to show, so the row keeps whatever
            // it last displayed.
            if (item == null || imageView == null) {
                return;
            }

            String imageUrl = item.getImageUrl();
            // Unlike the news row, Glide.clear is called only on the branch without a URL.
            if (imageUrl != null && !imageUrl.isEmpty()) {
                ImageViewBindingAdapter.loadImage(imageView, imageUrl, ContextCompat.getDrawable(imageView.getContext(), R.color.placeholder), null);
            } else {
                Glide.with(imageView.getContext()).clear(imageView);
                imageView.setImageResource(R.color.placeholder);
            }
        }

    }

}
