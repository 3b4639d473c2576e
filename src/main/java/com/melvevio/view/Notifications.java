/*
 * Shows the notifications stored in the local SQLite table mNotifications as a list, in the
 * reverse of the order the query returns them, or an empty-state view when there are none. Each
 * tap is routed by the item's mode: feeds, recipes and articles open their activities directly,
 * while collections and recipe books go to the host activity through the sidebar callbacks, which
 * onAttach takes from the host and onDetach clears.
 */
package com.melvevio.view;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melvevio.adapter.AdapterNotifications;
import com.melvevio.adapter.AdapterNotifications.Notification_item;
import com.melvevio.adapter.BaseAdapter;
import com.melvevio.base.BaseFragment;
import com.renvovel.ConexionSQLiteHelper;
import com.renvovel.MainActivity;
import com.renvovel.R;

import java.util.ArrayList;

public class Notifications extends BaseFragment {
    RecyclerView rcv;
    View view;
    ConexionSQLiteHelper conn;
    LinearLayout empty;
    ArrayList<Notification_item> listNotifications;
    AdapterNotifications mAdapter;
    private NavigationDrawerFragment.MelvevioSideBarCallBacks mCallbacks;
    /**
     * One bundle is shared by every tap, and values from an earlier tap stay unless overwritten,
     * so after taps on both kinds it holds both "link" and "path".
     */
    Bundle bundle = new Bundle();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view=inflater.inflate(R.layout.fragment_notifications, container, false);
        rcv=view.findViewById(R.id.rcv);
        empty=view.findViewById(R.id.emtyPush);
        getToolbar().setTitle(getString(R.string.navigation_notifications_title));
        // All the list work happens here, during view creation, and setup is left empty.
        initRecycler();
        return view;
    }


    @Override
    public void setup(View view, Bundle savedInstanceState) {

    }

    private void initRecycler(){
       try {
           conn = new ConexionSQLiteHelper(getContext(), "mNotifications", null, 1);
           listNotifications=new ArrayList<>();
           rcv.setLayoutManager(new LinearLayoutManager(getContext()));
           // The list is filled before the adapter receives it, so the first layout already shows
           // the rows.
           getNotifications();
               mAdapter  = new AdapterNotifications(getContext());
               mAdapter.setDataset(listNotifications);
               mAdapter.setOnNotificationListener(new BaseAdapter.OnItemClickListener() {
                   @Override
                   public void onItemClick(View view, int position) {
                       // Position indexes the adapter's dataset, which is listNotifications in its
                       // reversed order.
                       Notification_item item=(Notification_item) mAdapter.getDataset().get(position);
                       // Modes other than those checked here do nothing on tap.
                       if (item.getnMode().equals("feed")) {
                           Intent intent = new Intent(getContext(), Clasification.class)
                                   .putExtra("mTitle", item.getnName())
                                   .putExtra("mClave", item.getnKEY())
                                   .putExtra("adapterMode", 0);
                           startActivity(intent);
                       }
                       else if (item.getnMode().equals("recipe")){
                           // Recipe gets an empty name and only the key.
                           Intent intent = new Intent(getContext(), Recipe.class).putExtra("nombre", "").putExtra("clave", item.getnKEY());
                           startActivity(intent);
                       }
                       else if (item.getnMode().equals("blog") || item.getnMode().equals("tip")){
                           // "local" is always false here, and "tipo" carries the mode, blog or
                           // tip.
                           Intent intent = new Intent(getContext(), Article.class).putExtra("nombre", item.getnName()).putExtra("clave", item.getnKEY()).putExtra("local",false);
                           intent.putExtra("tipo", item.getnMode());
                           startActivity(intent);
                       } else if (item.getnMode().equals("procollections") || item.getnMode().equals("recipebooks")) {
                           boolean isRecipeBook = item.getnMode().equals("recipebooks");
                           // Key format: id&image&path
                           String[] keyParts = item.getnKEY().split("&");

                           // Example: the key "42&cover.jpg&books/42" gives id "42", image
                           // "cover.jpg" and "books/42"; a key with fewer than three parts throws
                           // when the missing part is read.
                           String keyId = keyParts[0];
                           String imageUrl = keyParts[1];
                           String pathOrLink = keyParts[2];

                           bundle.putString("origin", "push-notification");
                           bundle.putString("id", keyId);
                           bundle.putString("image", imageUrl);
                           bundle.putString("name", item.getnName());
                           // A recipe book gets the third part as "link", a collection as "path".
                           bundle.putString(isRecipeBook ? "link" : "path", pathOrLink);

                           // Passes 3, the recipe_books or content_pro id, and the shared bundle
                           // to the host.
                           mCallbacks.onItemSelected(3,
                                   isRecipeBook ? R.id.recipe_books : R.id.content_pro,
                                   null, bundle
                           );
                       }
                   }
               });
               rcv.setAdapter(mAdapter);
           // Shows the list or the empty view, depending on what was just loaded.
           getVisiblitys();
       }catch (Exception e){
           Log.e("notification",e.toString());
       }
    }

    private void getVisiblitys(){
        if (listNotifications==null || listNotifications.isEmpty()){
            rcv.setVisibility(View.GONE);
            empty.setVisibility(View.VISIBLE);
        }else{
            empty.setVisibility(View.GONE);
            rcv.setVisibility(View.VISIBLE);
        }
    }



    private void getNotifications() {
        // The database is closed in finally together with the cursor, so each load opens and
        // closes it once.
        SQLiteDatabase db = conn.getReadableDatabase();
        ArrayList<Notification_item> tmpList=new ArrayList<>();
        Cursor c=null;
        try {
        // Columns are read by position, 0 name, 1 date, 2 message, 3 mode, 4 key, so the table's
        // column order must match.
        c=db.rawQuery("SELECT * FROM mNotifications",null);
        while (c.moveToNext()){
            Notification_item notification_item=new Notification_item();
            notification_item.setnName(c.getString(0));
            notification_item.setnMess(c.getString(2));
            notification_item.setnDate(c.getString(1));
            notification_item.setnMode(c.getString(3));
            notification_item.setnKEY(c.getString(4));
            tmpList.add(notification_item);
        }
        } finally {
            if (c!=null) c.close();
            db.close();
        }
        // Newest notifications first
        for (int i = tmpList.size() - 1; i >= 0; i--) {
            listNotifications.add(tmpList.get(i));
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host activity must implement MelvevioSideBarCallBacks, or this cast throws
        // ClassCastException.
        mCallbacks = (NavigationDrawerFragment.MelvevioSideBarCallBacks) context;
    }


    @Override
    public void onDetach() {
        super.onDetach();
        // Clears the host reference, so the fragment keeps no detached activity.
        mCallbacks = null;
    }

    /**
     * Casts the host to MainActivity, so any other host throws ClassCastException.
     */
    public Toolbar getToolbar() {
        return ((MainActivity) getActivity()).getToolbar();
    }

}
