/*
 * Builds the rows of a settings list from ConfigurationItem entries, each inflated from
 * item_configuration and then shown or hidden part by part according to its flags.
 * onBindViewHolder sets the icon, the title and an optional section header. A row with the switch
 * flag hides the arrow and shows a toggle bound to the "onlyWifi" preference, and a row with the
 * storage flag shows a panel that SetValues fills from the internal storage volume and a fixed
 * download folder. The toggle's listener in VH writes that same preference, so binding and the
 * listener share one stored value. Row clicks go to the listener given to setListener, together
 * with the row's adapter position.
 */
package com.melvevio.adapter;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.StatFs;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Switch;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.renvovel.R;

import java.io.File;
import java.util.ArrayList;

public class ConfigurationAdapter extends RecyclerView.Adapter<ConfigurationAdapter.VH> {
    /**
     * This is the caller's list itself, read by position on each bind, so changes to it show only
     * after the adapter is notified.
     */
    ArrayList<ConfigurationItem> data;
    BaseAdapter.OnItemClickListener listener; //se genera una variable con la interface de base Adapter esta interface es la que maneja las respuestas
    // de las acciones que se generen dentro de las vistas de este adapter en especial laclase interna VH

    Context context;

    public ConfigurationAdapter(ArrayList<ConfigurationItem> mData, Context context) {
        data = mData;
        this.context = context;
    }

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        //aca se infla y se pasa al constructor de la clse VH (VIew holder)
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_configuration, parent, false);
        return new VH(v);
    }

    @Override
    public void onBindViewHolder(final VH h, final int i) {
        //aqui se realiza el binding de los datos es el equivalente al insert de un sql pero en java para las vistas
        ConfigurationItem item = data.get(i);

            h.ImageDescription.setImageResource(item.getImageDescription());
            h.title.setText(item.getTitle());
        // An empty or null section title hides the header with GONE, so it takes no space. The
        // else branch is needed because a recycled row may still show the header of its previous
        // item.
        if (!TextUtils.isEmpty(item.getSectionTitle())) {
            h.Sectiontitle.setVisibility(View.VISIBLE);
            h.Sectiontitle.setText(item.getSectionTitle());
        } else {
            h.Sectiontitle.setVisibility(View.GONE);
        }

        if (!item.isArrow()) {
            h.arrow.setVisibility(View.GONE);
        } else {
            h.arrow.setVisibility(View.VISIBLE);
        }

        // This step runs after the arrow step, so a switch row hides the arrow even when isArrow
        // is true. The "mConfiguration" file is opened in mode 0 (private), and a missing
        // "onlyWifi" reads as false. When the recycled switch's state differs, setChecked fires
        // the VH listener, which stores the same value again.
        if (item.isSwich()) {
            h.wifidefault.setVisibility(View.VISIBLE);
            h.arrow.setVisibility(View.GONE);
            SharedPreferences settings = context.getSharedPreferences("mConfiguration", 0);
            h.wifidefault.setChecked(settings.getBoolean("onlyWifi",false));
        } else if (h.wifidefault != null) {
            h.wifidefault.setVisibility(View.GONE);
        }

        if(item.isStorange()){
            h.storangeData.setVisibility(View.VISIBLE);
            SetValues(h.modelDevice, h.allStorange, h.storangekiwi, h.storangeused);

        } else {
            h.storangeData.setVisibility(View.GONE);
        }



    }

    /**
     * Fills the storage panel. The first bar is always full, the second shows the used share of
     * the volume, and the third shows that share minus the download folder's bytes minus one
     * point. The text shows the manufacturer and model.
     */
    private void SetValues(TextView mdeviceName, ProgressBar allstorame, ProgressBar kiwiStorange, ProgressBar deviceStorange) {
        File path = context.getFilesDir();
        File path2 = new File("/storage/self/primary/Android/data/com.renvovel/files/Download/");
        // StatFs reports on the whole volume that holds the app's files directory, not only on
        // that directory.
        StatFs stat = new StatFs(path.getPath());
        long allbits = stat.getTotalBytes();
        long freebytes = stat.getFreeBytes();
        long usedbytesKIWI = 0;
        // Only direct entries are summed, so the contents of subfolders are not counted. listFiles
        // gives null when the folder is absent or unreadable, which leaves the count at zero.
        File[] files = path2.listFiles();
        if(files!=null) {
            for (int h = 0; h < files.length; h++) {
                usedbytesKIWI = usedbytesKIWI + files[h].length();
            }
        }
        allstorame.setProgress(100);
        kiwiStorange.setProgress(getPorsent(allbits,freebytes,0,false));
        // Example: 64,000,000,000 total, 16,000,000,000 free and 6,400,000,000 in the folder give
        // 75 for the second bar and 65 - 1 = 64 for this one.
        deviceStorange.setProgress((getPorsent(allbits,freebytes,usedbytesKIWI,true))-1);
        String deviceinfo = Build.MANUFACTURER+" "+ Build.MODEL;
        mdeviceName.setText(deviceinfo);
    }

    /**
     * Works in whole percent: onePercent is the total divided by 100 with truncation, and used
     * bytes are total minus free. With kiwi false it returns used / onePercent; with kiwi true it
     * first takes usedbytesKIWI off the used bytes.
     */
    private int getPorsent(long allbits, long freebytes,long usedbytesKIWI,boolean kiwi) {
        long onePercent = allbits / 100;
        long restado = allbits -freebytes;
        // The long division truncates before the double conversion, so 48,000,000,000 /
        // 640,000,000 gives 75, and a quotient of 75.9 would still give 75.
        double rawpersen = restado/onePercent;
        int percen = (int)rawpersen;
        Log.e("haberPErsen",percen+"");
        if(kiwi){
            // Replaces the figure computed above; for example (48,000,000,000 - 6,400,000,000) /
            // 640,000,000 = 65.
            percen =(int) ((restado-usedbytesKIWI)/onePercent);
        }
        Log.e("haberPErsen",percen+"");

        return percen;
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public void setListener(BaseAdapter.OnItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * Describes one settings row. sectionTitle opens a header when it is not empty,
     * imageDescription is a drawable resource id, and arrow, swich and storange each turn on one
     * part of the row.
     */
    public static class ConfigurationItem {
        String sectionTitle;
        int imageDescription;
        String title;
        boolean arrow;
        boolean swich;
        boolean storange;

        public String getSectionTitle() {
            return sectionTitle;
        }

        public void setSectionTitle(String sectionTitle) {
            this.sectionTitle = sectionTitle;
        }

        public int getImageDescription() {
            return imageDescription;
        }

        public void setImageDescription(int imageDescription) {
            this.imageDescription = imageDescription;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public boolean isArrow() {
            return arrow;
        }

        public void setArrow(boolean arrow) {
            this.arrow = arrow;
        }

        public boolean isSwich() {
            return swich;
        }

        public void setSwich(boolean swich) {
            this.swich = swich;
        }

        public boolean isStorange() {
            return storange;
        }

        public void setStorange(boolean storange) {
            this.storange = storange;
        }

        public ConfigurationItem(String sectionTitle, int imageDescription, String title, boolean arrow, boolean swich, boolean storange) {
            this.sectionTitle = sectionTitle;
            this.imageDescription = imageDescription;
            this.title = title;
            this.arrow = arrow;
            this.swich = swich;
            this.storange = storange;

        }
    }

    //esta clase es la que retorna el bindind a las vistas del adapter en algunos casos tambien
    //se usa para determinar si se generaron acciones sobre la vista de este adapter
    public class VH extends RecyclerView.ViewHolder implements View.OnClickListener {
        Switch wifidefault;
        TextView Sectiontitle;
        TextView title;
        ImageView arrow;
        ImageView ImageDescription;
        ConstraintLayout storangeData;
        TextView modelDevice;
        ProgressBar allStorange;
        ProgressBar storangekiwi;
        ProgressBar storangeused;


        public VH(View v) {
            super(v);
            Sectiontitle = v.findViewById(R.id.descriptionTitle);
            ImageDescription = v.findViewById(R.id.indicatingImage);
            title = v.findViewById(R.id.descriptionitem);
            arrow = v.findViewById(R.id.selectConten);
            wifidefault = v.findViewById(R.id.switchConfiguration);
            storangeData = v.findViewById(R.id.layout_storangeDevice);
            modelDevice = v.findViewById(R.id.namedevice);
            allStorange = v.findViewById(R.id.fullStornage);
            storangekiwi = v.findViewById(R.id.kiwidata);
            storangeused = v.findViewById(R.id.avalibleData);

            v.setOnClickListener(this);
            if (wifidefault != null) {
                wifidefault.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        // Stores isChecked under "onlyWifi" in the same private file that
                        // onBindViewHolder reads. apply queues the write and commit then writes it
                        // synchronously, so the stored value matches the switch when this method
                        // returns.
                        SharedPreferences.Editor editor = context.getSharedPreferences("mConfiguration", 0).edit();

                        if (isChecked) {
                            editor.putBoolean("onlyWifi", true);
                        } else {
                            editor.putBoolean("onlyWifi", false);
                        }
                        editor.apply();
                        editor.commit();
                    }
                });
            }
        }

        @Override
        public void onClick(View view) {
            // getAdapterPosition can be RecyclerView.NO_POSITION while the row is being removed or
            // before layout.
            if (listener != null) {
                //se usara la interface onItemClick que se declare o se apunte al usar el metodo setListener se usara para el metodo onclick de esta
                //clase rescatando la vista a la que se le hiso el click y la posicion del adapter (importante)
                listener.onItemClick(view, getAdapterPosition());
            }
        }
    }
}
