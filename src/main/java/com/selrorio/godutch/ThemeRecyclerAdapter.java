/*
 * Shows a fixed list of theme styles as rows, each with a name and four toggle swatches colored
 * from that style's colorPrimaryDark, colorPrimary, colorAccent and colorControlNormal. Binding
 * reads the saved theme preference and checks all four swatches of the matching row. Clicking a
 * swatch that ends up checked saves that row's style id as the preference and recreates
 * ColorActivity.activity so the new theme takes effect. Every click then rebinds all rows, so
 * checked states always come back from the preference.
 */
package com.selrorio.godutch;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

public class ThemeRecyclerAdapter extends RecyclerView.Adapter<ThemeRecyclerAdapter.ViewHolder> {
    private Context context;
    private int [] theme_array;
    /**
     * Stays -1 until a row matching the saved theme is bound or a click selects a row.
     */
    int lastSelectedPosition = -1;

    public ThemeRecyclerAdapter(Context c) {
        this.context = c;
        // Row positions index straight into this array, both when binding and when saving a
        // choice, so this order is the on-screen order.
        this.theme_array = new int[]{
                R.style.AppTheme,
                R.style.Mantis,
                R.style.Orange,
                R.style.Lavender,
                R.style.OrangePeel,
                R.style.SteelBlue,
                R.style.Alpine,
                R.style.Charm
        };
    }

    class ColorBtnListener implements View.OnClickListener {

        ViewHolder viewHolder;

        public ColorBtnListener(ViewHolder vh) {
            viewHolder = vh;
        }

        @Override
        public void onClick(View v) {
            // The toggle has already flipped its own state when onClick runs, so a click on an
            // unselected row checks one swatch and passes this test.
            if (viewHolder.btn_colorPrimaryDark.isChecked()
                    || viewHolder.btn_colorPrimary.isChecked()
                    || viewHolder.btn_colorAccent.isChecked()
                    || viewHolder.btn_colorControlNormal.isChecked()){
                ThemeRecyclerAdapter.this.lastSelectedPosition = viewHolder.getAdapterPosition();
                Util.setPref(MainActivity.getAppContext().getString(R.string.key_theme),
                        String.valueOf(ThemeRecyclerAdapter.this.theme_array[viewHolder.getAdapterPosition()]));
                ColorActivity.activity.recreate();
            }
            // Rebinding every row resets each swatch from the preference, undoing any toggle that
            // did not change the saved theme.
            ThemeRecyclerAdapter.this.notifyDataSetChanged();
        }
    }


    public class ViewHolder extends RecyclerView.ViewHolder {

        ToggleButton btn_colorAccent;
        ToggleButton btn_colorPrimary;
        ToggleButton btn_colorPrimaryDark;
        ToggleButton btn_colorControlNormal;
        TextView tv_theme;

        public ViewHolder(View itemView) {
            super(itemView);

            btn_colorAccent = itemView.findViewById(R.id.btn_colorAccent);
            btn_colorPrimary = itemView.findViewById(R.id.btn_colorPrimary);
            btn_colorPrimaryDark = itemView.findViewById(R.id.btn_colorPrimaryDark);
            btn_colorControlNormal = itemView.findViewById(R.id.btn_colorControlNormal);
            tv_theme = itemView.findViewById(R.id.tv_theme);

            // The four listeners share this holder and read its position only at click time, so
            // recycling the holder to another row needs no new listeners.
            btn_colorAccent.setOnClickListener(new ColorBtnListener(this));
            btn_colorPrimary.setOnClickListener(new ColorBtnListener(this));
            btn_colorPrimaryDark.setOnClickListener(new ColorBtnListener(this));
            btn_colorControlNormal.setOnClickListener(new ColorBtnListener(this));

        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.theme_chooser, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The theme is stored as the style id in decimal text and parsed back; with nothing saved
        // the default is AppTheme's id, so the first row shows as checked.
        if (theme_array[position] == Integer.parseInt(
                Util.getPref(MainActivity.getAppContext().getString(R.string.key_theme),
                String.valueOf(R.style.AppTheme)))) {
            holder.btn_colorPrimaryDark.setChecked(true);
            holder.btn_colorPrimary.setChecked(true);
            holder.btn_colorControlNormal.setChecked(true);
            holder.btn_colorAccent.setChecked(true);
            lastSelectedPosition = position;
        } else {
            // Holders are recycled, so swatches must be unchecked here or a checked state from an
            // earlier row would carry over.
            holder.btn_colorPrimaryDark.setChecked(false);
            holder.btn_colorPrimary.setChecked(false);
            holder.btn_colorControlNormal.setChecked(false);
            holder.btn_colorAccent.setChecked(false);
        }

        holder.btn_colorPrimaryDark.setBackgroundDrawable(getDrawable(theme_array[position], R.attr.colorPrimaryDark));
        holder.btn_colorPrimary.setBackgroundDrawable(getDrawable(theme_array[position], R.attr.colorPrimary));
        holder.btn_colorAccent.setBackgroundDrawable(getDrawable(theme_array[position], R.attr.colorAccent));
        holder.btn_colorControlNormal.setBackgroundDrawable(getDrawable(theme_array[position], R.attr.colorControlNormal));
        // The display name is looked up in Util.mapTheme by style id.
        holder.tv_theme.setText(Util.mapTheme.get(theme_array[position]));

        // White text in night mode and black otherwise, decided again on each bind.
        if (Util.isNightModeActive(MainActivity.getAppContext()))
            holder.tv_theme.setTextColor(Color.parseColor("#FFFFFF"));
        else
            holder.tv_theme.setTextColor(Color.parseColor("#000000"));
    }

    // Builds a swatch tinted with the given theme's color attribute
    private Drawable getDrawable(int theme_id, int color_id) {

        // Reads one color attribute as defined by the given style rather than the current theme;
        // if the style lacks it, white is used.
        TypedArray ta = context.obtainStyledAttributes(theme_id, new int[]{color_id});
        // mutate() gives this swatch its own drawable state, so tinting it does not recolor other
        // drawables loaded from the same resource.
        Drawable checkDrawable = ResourcesCompat.getDrawable(context.getResources(), R.drawable.color_state, null).mutate();
        int color = ta.getColor(0, Color.WHITE);
        ta.recycle();
        checkDrawable.setColorFilter(color, PorterDuff.Mode.SRC_IN);
        return Util.getCheckDrawable(color, checkDrawable);
    }


    @Override
    public int getItemCount() {
        // One row per style in theme_array, eight in all.
        return theme_array.length;
    }
}
