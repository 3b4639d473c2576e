/*
 * Base for RecyclerView adapters that read their rows from a JSONArray. It keeps the array (an
 * empty one in place of null), the activity, a click listener and a stored position. It counts
 * rows by array length and uses each row's position as its id. onCreateViewHolder returns null and
 * onBindViewHolder does nothing, so subclasses must override both.
 */
package com.melvevio.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BaseAdapter<VH extends RecyclerView.ViewHolder>  extends RecyclerView.Adapter<VH> {
    protected Activity mContext;
    protected JSONArray items;
    public OnItemClickListener listener;
    int headerMode;


    private int position;

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }



    public BaseAdapter(Activity context, JSONArray items)
    {
        this.items = items;
        if(items == null)
            this.items = new JSONArray();

        this.mContext = context;
    }


    @Override
    public int getItemCount() {
        return items.length();
    }

    public void setOnItemClickListener(final OnItemClickListener mItemClickListener) {
        listener = mItemClickListener;
    }


    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }
    public interface OnItemDeleteClickListener {
        void onDelete(View view, int position);
    }
    /**
     * Returns null instead of throwing when the index is out of range or the entry is not a
     * JSONObject.
     */
    public JSONObject getItem(final int position) {
        try {
            return items.getJSONObject(position);
        } catch (JSONException e) {
            return null;
        }
    }

    public JSONArray getItems() {
        return items;
    }
    /**
     * A null array is stored as it is, so getItemCount would then throw. Nothing is notified, so
     * callers must refresh the view themselves.
     */
    public void setItems(JSONArray array)
    {
        items = array;
    }

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        return null;
    }

    @Override
    public void onBindViewHolder(VH holder, int position) {

    }
    protected LayoutInflater getLayoutInflater(ViewGroup parent)
    {
        return LayoutInflater.from(parent.getContext());
    }


    /**
     * The id is just the position, so it stays tied to a row only while no rows are inserted or
     * removed before it.
     */
    @Override
    public long getItemId(final int position) {
        return position;
    }
}
