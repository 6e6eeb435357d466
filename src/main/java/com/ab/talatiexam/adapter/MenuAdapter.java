/*
 * Builds a grid of square menu tiles, where each title from menuList is paired with the icon at
 * the same index of the menu_drawable resource array. Each tile's size is set once per holder to a
 * third of the screen width on both sides. Taps on the card or the icon button report only the
 * adapter position to the MenuItemClickListener.
 */
package com.ab.talatiexam.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.NonNull;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ab.talatiexam.R;
import com.ab.talatiexam.custom.SquareLayout;
import com.ab.talatiexam.listener.MenuItemClickListener;
import com.ab.talatiexam.utils.Utility;

import java.util.ArrayList;
import java.util.List;

public class MenuAdapter extends RecyclerView.Adapter<MenuAdapter.ViewHolder> {

    private Context context;
    private List<String> menuList = new ArrayList<>();
    private MenuItemClickListener menuItemClickListener;
    private TypedArray menuIcon;


    public MenuAdapter(Activity context, ArrayList<String> menuList) {
        this.context = context;
        // Keeps the caller's list reference; its length sets the item count, so menu_drawable
        // needs at least as many entries for every tile to get an icon.
        this.menuList = menuList;

        // Obtained once and reused for every bind. Entry i is the icon for menuList item i.
        menuIcon = context.getResources().obtainTypedArray(R.array.menu_drawable);

    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.menu_item, parent, false);
        return new ViewHolder(view);
    }

    public void setMenuItemClickListener(MenuItemClickListener menuItemClickListener) {
        this.menuItemClickListener = menuItemClickListener;
    }

    /**
     * Icons are matched by index, so reordering menuList without reordering menu_drawable pairs
     * titles with the wrong icons.
     */
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        //set icon
        holder.btnMenuIcon.setBackgroundResource(menuIcon.getResourceId(position, -1));

        //set Title
        holder.tvMenuTitle.setText(menuList.get(position));


    }

    @Override
    public int getItemCount() {
        return menuList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        AppCompatButton btnMenuIcon;
        AppCompatTextView tvMenuTitle;
        SquareLayout rlSquareView;
        CardView cardView;

        private ViewHolder(View itemView) {
            super(itemView);
            this.btnMenuIcon = itemView.findViewById(R.id.btnMenuIcon);
            this.tvMenuTitle = itemView.findViewById(R.id.tvMenuTitle);
            this.rlSquareView = itemView.findViewById(R.id.rlSquareView);
            this.cardView = itemView.findViewById(R.id.cardView);

            this.cardView.setOnClickListener(this);
            // The card and the icon button route to the same onClick, so a tap on either gives the
            // same result.
            this.btnMenuIcon.setOnClickListener(this);

            tvMenuTitle.setTypeface(Utility.getInstance().getTypeFaceBold());

            // Width and height both use a third of Utility.getScreenWidth(), which keeps the tile
            // square; for example, 1080 gives 360 by 360 with integer division. This is set once
            // per holder at creation, not on each bind.
            rlSquareView.getLayoutParams().width = Utility.getScreenWidth() / 3;
            rlSquareView.getLayoutParams().height = Utility.getScreenWidth() / 3;
        }

        @Override
        public void onClick(View v) {
            int pos = getLayoutPosition();

            switch (v.getId()) {

                case R.id.cardView:
                case R.id.btnMenuIcon:
                    if (menuItemClickListener != null) {
                        // Sends only the position, so the caller gives it meaning from the order
                        // of menuList.
                        menuItemClickListener.menuItemClick(pos);
                    }
                    break;
            }
        }
    }
}
