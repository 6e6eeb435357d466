/*
 * Shows a grid of categories in a RecyclerView, where each list entry is either a CategoryModel,
 * drawn with a title, an asset icon and an optional question count, or a plain String, drawn as a
 * title only. The saved selected-menu value is read once in the constructor and decides, for every
 * holder and bind, whether the question count is shown. Card colors cycle through a fixed palette
 * by position. Taps on the card or the icon hand the raw list entry to the listener set through
 * setCategoryClickListener.
 */
package com.ab.talatiexam.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ab.talatiexam.R;
import com.ab.talatiexam.initialize.CategoryModel;
import com.ab.talatiexam.listener.CategoryClickListener;
import com.ab.talatiexam.utils.Constants;
import com.ab.talatiexam.utils.Utility;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;

public class CategoryAdapter extends RecyclerView.Adapter<CategoryAdapter.ViewHolder> {

    private Context context;
    /**
     * Replaced by the caller's list reference in the constructor; entries are expected to be
     * CategoryModel or String only.
     */
    private ArrayList<Object> categoryList = new ArrayList<>();
    private CategoryClickListener categoryClickListener;
    /**
     * Read from shared preferences at construction; a value above 0 turns the question count on,
     * and 0 or below hides it. Later changes to the preference are not seen by this adapter.
     */
    private int selectedMenuItem = 0;
    private RequestOptions options;
    private ArrayList<String> colorList = new ArrayList<>();

    public CategoryAdapter(Activity context, ArrayList<Object> categoryList) {
        this.context = context;
        this.categoryList = categoryList;
        selectedMenuItem = Utility.getInstance().getSharedPreference().getInt(context, Constants.INTENT_KEY.SELECTED_ITEM);

        // Glide shows the default category icon while the image loads and in place of a failed
        // load.
        options = new RequestOptions()
                .fallback(R.drawable.ic_cat_default)
                .error(R.drawable.ic_cat_default)
                .placeholder(R.drawable.ic_cat_default);

        // Twelve entries; a card's color is picked by position modulo this size, so the order here
        // sets the repeating color sequence.
        colorList.add("#FF9800");
        colorList.add("#E91E63");
        colorList.add("#795548");
        colorList.add("#3F51B5");
        colorList.add("#FF5722");
        colorList.add("#8BC34A");
        colorList.add("#9C27B0");
        colorList.add("#009688");
        colorList.add("#FFC107");
        colorList.add("#795548");
        colorList.add("#673AB7");
        colorList.add("#607D8B");

    }

    @Override
    @NonNull
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.category_grid_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        // The color is set before the type check, so both CategoryModel and String entries get
        // one; for example, position 13 uses 13 % 12 = 1, the second palette entry.
        Object objItem = categoryList.get(position);

        //set color card, cycling through the palette
        holder.cardView.setCardBackgroundColor(Color.parseColor(colorList.get(position % colorList.size())));

        if(objItem instanceof CategoryModel){
            CategoryModel categoryModel = (CategoryModel) categoryList.get(position);

            //set category title
            holder.tvCatName.setText(categoryModel.getCategory());

            //set category icon
            String fullUrl = "file:///android_asset/category/" + categoryModel.getLogo() + ".png";
            // Loads from the app's assets under category/, so a logo value "x" becomes
            // category/x.png; a missing file falls back to the default icon through options.
            Glide.with(context).load(fullUrl)
                    .apply(options)
                    .into(holder.ivCatIcon);

            // Only the count text is set here; the view's visibility was already fixed in the
            // ViewHolder constructor from the same value.
            if (selectedMenuItem > 0) {
                //set question count
                holder.tvQuestionCount.setText(String.format("Que: %s", String.valueOf(categoryModel.getTotalQues())));
            }

        }else {
            // Entries that are not CategoryModel must be Strings; they get a title and a card
            // color only.
            String title = (String) objItem;
            holder.tvCatName.setText(title);
        }
    }

    @Override
    public int getItemCount() {
        return categoryList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        AppCompatImageView ivCatIcon;
        AppCompatTextView tvCatName, tvQuestionCount;
        CardView cardView;


        private ViewHolder(View itemView) {
            super(itemView);
            this.ivCatIcon = itemView.findViewById(R.id.ivCatIcon);
            this.tvCatName = itemView.findViewById(R.id.tvCatName);
            this.tvQuestionCount = itemView.findViewById(R.id.tvQuestionCount);
            this.cardView = itemView.findViewById(R.id.cardView);

            // Visibility is decided once per holder, since selectedMenuItem does not change after
            // construction.
            if (CategoryAdapter.this.selectedMenuItem > 0) {
                tvQuestionCount.setVisibility(View.VISIBLE);
            } else {
                tvQuestionCount.setVisibility(View.GONE);
            }

            tvCatName.setTypeface(Utility.getInstance().getTypeFaceBold());
            tvQuestionCount.setTypeface(Utility.getInstance().getTypeFaceBold());

            cardView.setOnClickListener(this);
            ivCatIcon.setOnClickListener(this);

        }

        @Override
        public void onClick(View v) {

            // The layout position at tap time is used to look up the tapped entry in categoryList.
            final int pos = getLayoutPosition();
            switch (v.getId()) {

                case R.id.cardView:
                case R.id.ivCatIcon:
                    if (categoryClickListener != null) {
                        // Passes the list entry itself, so the listener receives either a
                        // CategoryModel or a String.
                        categoryClickListener.catgoryItemClick(categoryList.get(pos));
                    }
                    break;

            }

        }
    }

    public void setCategoryClickListener(CategoryClickListener categoryClickListener) {
        this.categoryClickListener = categoryClickListener;
    }

}
