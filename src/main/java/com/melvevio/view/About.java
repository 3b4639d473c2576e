package com.melvevio.view;

import android.content.pm.PackageInfo;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.Html;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.melvevio.Aplication.AppConstants;
import com.melvevio.base.BaseActivity;
import com.melvevio.base.BaseAlertDialog;
import com.melvevio.framework.MelvevioUtils;
import com.melvevio.ui.LabelView;
import com.renvovel.R;

public class About extends BaseActivity implements View.OnClickListener
{
    private static final String TAG_MELVEVIO = About.class.getSimpleName();

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);
        Log.e("instantiated in ",TAG_MELVEVIO);
        setDefaultToolBar();
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        //set background dark if darkmode is active
        if (getSupportActionBar() != null &&
                AppConstants.INSTANCE.darkModeIsActive(getResources().getConfiguration()))
            getSupportActionBar().setBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(this, R.color.color_black)));

        try
        {
            // This step runs after the dark-mode step, so a pro client gets the pro colour even in
            // dark mode. Any exception from the check or the window calls is swallowed, and the
            // earlier styling stays.
            if (clientPro(this))
            {
                getSupportActionBar().setBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(this, R.color.name_color_pro)));
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
                getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.name_color_pro));
            }
        } catch (Exception e)
        {

        }

        LabelView mMelvevio = findViewById(R.id.copyright);
        LabelView mTextVersión = findViewById(R.id.version);

        try
        {
            PackageInfo pckginfo= getPackageManager().getPackageInfo(getPackageName(), 0);
            mTextVersión.setText(getString(R.string.about_version, pckginfo.versionName));
            mMelvevio.setText(Html.fromHtml("Cocinalia<sup>&reg;</sup> &copy; 2010-2017"));
        } catch (Exception e)
        {
            mMelvevio.setVisibility(View.GONE);
        }

        // All three buttons share onClick, which tells them apart by view id.
        findViewById(R.id.buttonView1).setOnClickListener(this);
        findViewById(R.id.buttonView2).setOnClickListener(this);
        findViewById(R.id.buttonView0).setOnClickListener(this);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        // The close item behaves like the back key; any other item goes to the superclass.
        if (item.getItemId() == R.id.action_close)
        {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu)
    {
        // The close item's action view is tinted with the main colour each time the menu is
        // prepared.
        MelvevioUtils.applyColorFilterToActionView(this, menu.findItem(R.id.action_close), R.color.main_color);
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu)
    {
        getMenuInflater().inflate(R.menu.close, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public void onClick(View view)
    {
        // Proteccion para evitar hacer doble tap al iniciar una actividad
        if (SystemClock.elapsedRealtime() - mLastClickTime < 1000)
            return;

        // Only accepted taps update the timestamp. For example, taps at 0, 600 and 1100 ms act at
        // 0 and at 1100, because 600 - 0 < 1000 but 1100 - 0 does not.
        mLastClickTime = SystemClock.elapsedRealtime();
        switch (view.getId())
        {
            // Both document buttons open HTMLDialog with a page address and a title string
            // resource; buttonView0 opens the base alert dialog instead.
            case R.id.buttonView1:
                HTMLDialog.open(getSupportFragmentManager(),"https://www.cocinalia.example/informacion/politicas-de-uso/texto-politicas", getResources().getString(R.string.title_privacy_policy));
                break;

            case R.id.buttonView2:
                HTMLDialog.open(getSupportFragmentManager(), "https://www.cocinalia.example/informacion/aviso-de-privacidad/texto-privacidad", getResources().getString(R.string.title_legal));
                break;

            case R.id.buttonView0:
                BaseAlertDialog.open(getSupportFragmentManager());
                break;

            default:
                break;
        }
    }
}
