/*
 * Lists notification entries, each showing a title, a message, a date and the same bundled icon
 * redrawn with rounded corners. The adapter owns a list that the constructor starts empty.
 * addNotification_item appends a batch and refreshes the list, while setDataset swaps in another
 * list without notifying. Each bind looks up the item at its position, copies three of its strings
 * into the holder's views and rounds the icon through getRoundedCornerBitmap. Taps are passed to
 * the listener set by setOnNotificationListener.
 */
package com.melvevio.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.renvovel.R;

import java.util.ArrayList;

public class AdapterNotifications extends RecyclerView.Adapter<AdapterNotifications.VH>
{

    private BaseAdapter.OnItemClickListener listener;
    ArrayList<Notification_item> dataset;
    Context context;

    // Create new views (invoked by the layout manager)
    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType)
    {
        View v= LayoutInflater.from(parent.getContext()).inflate(R.layout.item_notifications, parent, false);
        return   new VH(v);
    }

    // Replace the contents of a view (invoked by the layout manager)
    @Override
    public void onBindViewHolder(VH h, int position)
    {
        // The position is below dataset.size(), because getItemCount reports that size to the
        // RecyclerView.
        Notification_item not = dataset.get(position);

        h.title.setText(not.nName);
        h.message.setText(not.nMess);
        h.date.setText(not.nDate);
        // The cast needs the icon to be a bitmap resource. The rounded copy is rebuilt on every
        // bind, not cached.
        Drawable d = context.getResources().getDrawable(R.drawable.icon_kiwinotification);
        Bitmap bitmap = ((BitmapDrawable) d).getBitmap();
        h.image.setImageBitmap(getRoundedCornerBitmap(bitmap));

    }

    public ArrayList<Notification_item> getDataset() {
        return dataset;
    }

    /**
     * Only the reference is replaced and nothing is notified, so the caller must refresh the
     * RecyclerView. Later changes the caller makes to this same list also show up here.
     */
    public void setDataset(ArrayList<Notification_item> dataset) {
        this.dataset = dataset;
    }

    public void addNotification_item(ArrayList<Notification_item> dataset)
    {
        // Appends to whatever list is current. Since the constructor creates an empty list, this
        // works before any setDataset call, but after setDataset(null) it throws
        // NullPointerException.
        this.dataset.addAll(dataset);
        notifyDataSetChanged();
    }
    // Provide a suitable constructor (depends on the kind of dataset)
    public  AdapterNotifications(Context context)
    {
        this.context = context;
        dataset = new ArrayList<>();
    }


    public void setOnNotificationListener(BaseAdapter.OnItemClickListener listener) {
        this.listener = listener;
    }

    // Return the size of your dataset (invoked by the layout manager)
    @Override
    public int getItemCount() {
        return dataset.size();
    }

    // Provide a reference to the views for each data item
    // Complex data items may need more than one view per item, and
    // you provide access to all the views for a data item in a view holder
    public class VH extends RecyclerView.ViewHolder  implements View.OnClickListener
    {
        TextView title;
        TextView message, date;
        ImageView image;

        public VH(View v) {
            super(v);
            title = v.findViewById(R.id.titleNotification);
            message= v.findViewById(R.id.messageNotification);
            date = v.findViewById(R.id.notificationDate);
            image = v.findViewById(R.id.imagenotification);
            v.setOnClickListener(this);
        }


        @Override
        public void onClick(View v) {
            if(listener!=null)
                listener.onItemClick(v,getAdapterPosition());

        }
    }

    /**
     * Returns a new ARGB_8888 bitmap the same size as the input. A rounded rectangle is drawn as a
     * mask, then the source is painted with SRC_IN, so only source pixels inside the mask survive
     * and the corners stay transparent.
     */
    public static Bitmap getRoundedCornerBitmap(Bitmap bitmap) {
        Bitmap output = Bitmap.createBitmap(bitmap.getWidth(),
                bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);

        // Only the alpha of this opaque color matters. SRC_IN keeps the source's own colors
        // wherever the mask was drawn.
        final int color = 0xff424242;
        final Paint paint = new Paint();
        final Rect rect = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
        final RectF rectF = new RectF(rect);
        // The corner radius is a fixed 5 pixels on both axes, whatever the bitmap size. A 100x100
        // icon therefore loses only a small curve at each corner.
        final float roundPx = 5;

        paint.setAntiAlias(true);
        // Fills the canvas with fully transparent pixels, so the area outside the rounded
        // rectangle stays see-through.
        canvas.drawARGB(0, 0, 0, 0);
        paint.setColor(color);
        canvas.drawRoundRect(rectF, roundPx, roundPx, paint);

        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(bitmap, rect, rect, paint);

        return output;
    }

    /**
     * Plain holder for one notification's five strings. The adapter reads nName, nMess and nDate
     * directly, while nMode and nKEY are not used by the adapter itself.
     */
    public static class Notification_item
    {

        /**
         *  KEY
         *  MODE
         *  NAME
         *  MSSG
         *  DATE
         */
        private String nDate,nName,nMess,nMode, nKEY;

        /**
         * The arguments come in the order date, name, message, mode, key, which differs from the
         * order in the field comment above. Callers must follow the parameter order.
         */
        public Notification_item(String nDate, String nName, String nMess, String nMode, String nKEY) {
            this.nDate = nDate;
            this.nName = nName;
            this.nMess = nMess;
            this.nMode = nMode;
            this.nKEY = nKEY;
        }

        public String getnDate() {
            return nDate;
        }

        public void setnDate(String nDate) {
            this.nDate = nDate;
        }

        public String getnName() {
            return nName;
        }

        public void setnName(String nName) {
            this.nName = nName;
        }

        public String getnMess() {
            return nMess;
        }

        public void setnMess(String nMess) {
            this.nMess = nMess;
        }

        public String getnMode() {
            return nMode;
        }

        public void setnMode(String nMode) {
            this.nMode = nMode;
        }

        public String getnKEY() {
            return nKEY;
        }

        public void setnKEY(String nKEY) {
            this.nKEY = nKEY;
        }

        /**
         * Leaves all five fields null until their setters are called.
         */
        public Notification_item() {
        }
    }

}
