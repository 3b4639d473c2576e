/*
 * Sends app usage events to Firebase Analytics and to the Google Analytics tracker, using the
 * string constants in the nested classes as categories, actions, labels and custom event names.
 * Both Firebase methods fetch the Firebase instance into the shared static field, set the
 * pro/normal and user-id user properties, then log one event. The Google Analytics path parses an
 * optional value, builds an event hit and, from the same parts, a dotted string sent through
 * MelveVio.sendComScoreHit before the hit goes to the default tracker.
 */
package com.melvevio.framework;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.google.android.gms.analytics.HitBuilders;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.melvevio.base.BaseActivity;
import com.melvevio.composite.Login;
import com.renvovel.MelveVio;

public class GoogleAnalytics {
    /**
     * User property keys and values; the status property gets Pro_user or Normal_user depending on
     * BaseActivity.clientPro.
     */
    public static final String Property_user ="statususuario";
    public static final String UID ="uidusuario";
    public static final String Pro_user ="pro";
    public static final String Normal_user ="normal";

    /**
     * Shared by both Firebase methods, each of which overwrites it with
     * FirebaseAnalytics.getInstance before logging, so callers need not set it first.
     */
    public static FirebaseAnalytics mFirebaseAnalytics;
    /**
     * Marker for "no value": a long equal to -1 is never passed to setValue.
     */
    public static final int NoValue = -1;

    /**
     * Event names passed as customName to sendCustomEventToFirebase, where they are logged as-is.
     */
    public abstract static class CustomName{
        public static final String IDENTITY_PROCESS = "identity_process";
        public static final String TOOLS = "tools";
        public static final String VIDEO_ACTIONS = "video_actions";
        public static final String SEE_PROFILE = "see_profile";
        public static final String UPLOAD_COOKBOOK = "upload_cookbook";
        public static final String SEE_RECIPE = "see_recipe";
        public static final String SEE_COLLECTION = "see_collection";
        public static final String ACTIONS_PROFILE = "actions_profile";
        public static final String SEE_CLASIFICATION = "see_clasification";
        public static final String SEE_ARTITLE = "see_article";
        public static final String SEE_SHOPPINGLIST ="see_shoppinglist";
        public static final String SEE_CRONOMETERS ="see_cronometers";
        public static final String SEE_HOME ="see_home";


    }
    /**
     * Category strings; the Google Analytics method also puts them first in the dotted string.
     */
    public abstract static class Category {
        public static final String Player ="playerandroid";
        public static final String Video ="video";
        public static final String Usuario = "usuario";
        public static final String Snormal ="normal";
        public static final String Savanced ="avanzada";
        public static final String Pro = "kiwipro";
        public static final String Compras = "compras";
        public static final String Receta = "receta";
        public static final String Herramienta = "herramienta";
        public static final String Notificaciones = "notificaciones";
        public static final String Playvideo ="vid/pla/play";
        public static final String Puasevideo="vid/pla/pause";
        public static final String Fullof="vid/pla/fullof";
        public static final String Fullon="vid/pla/fullon";
        public static final String PIPof="vid/pla/picof";
        public static final String PIPon ="vid/pla/picon";
        public static final String Printvideo ="vid/pla/print";




    }

    /**
     * Action strings; in sendEventoToFirebase four of them pick a standard Firebase event, and any
     * other picks SELECT_CONTENT.
     */
    public static abstract class Action {
        public static final String Lista="lista";
        public static final String Favoritos ="favoritos";
        public static final String Chef ="chef";
        public static final String Coleccion ="coleccion";
        public static final String Receta ="receta";
        public static final String Registro="registro";
        public static final String Login = "login";
        public static final String Perfil ="perfil";
        public static final String Video ="video";
        public static final String Timer ="timer";
        public static final String Home ="home";
        public static final String Conversion ="conversion";
        public static final String Modo="modo";
        public static final String Buscar="buscar";
        public static final String Clasificacion="clasificacion";
        public static final String ListaSuper="listasuper";

        public static final String HSearch="huaweicontestBusqueda";
        public static final String Hdep= "huaweicontestdeplink";
        public static final String Hinfo="huaweicontestConocemas";
        public static final String HClassification="huaweicontestClasification";
        public static final String Hhome="huaweicontestHome";
        public static final String HParticipa="huaweicontestParticipa";
        public static final String HReceta="huaweicontestReceta";
        public static final String Hpush = "huaweicontestPush";
        public static final String HResultado  = "huaweicontestResultados";
        public static final String HBanner="huaweicontestSlider";





    }
    /**
     * Label strings, the third part of a Google Analytics event and the item name in Firebase.
     */
    public static abstract class Label{
        public static final String Crear="crear";
        public static final String Editar="editar";
        public static final String Borrar="borrar";
        public static final String Buscar ="buscar";
        public static final String Agregar ="agregar";
        public static final String Social="social";
        public static final String Descartar ="descartar";
        public static final String Compartir ="compartir";
        public static final String LogOut ="logout";
        public static final String Compra="compra";
        public static final String Ver="ver";
        public static final String Enviar="enviar";
        public static final String Extra ="extra";
        public static final String BorraExtra ="borraextra";
        public static final String BorrarReceta ="borrarreceta";
        public static final String SubirFoto ="subirfoto";
        public static final String Comentar="comentar";
        public static final String Switch ="switch";
        public static final String Recuperar="recuperar";
        public static final String Password ="password";
        public static final String Nativo ="nativo";
        public static String Evento ="named";
    }

    /**
     * The value argument is not read here; the action goes both into the origin parameter and into
     * the switch, so it must not be null, because a switch on a null String throws
     * NullPointerException.
     */
    public static void sendEventoToFirebase(Context context, String category, String action, String label, long value, String id){

            mFirebaseAnalytics = FirebaseAnalytics.getInstance(context);

            Bundle params = new Bundle();
            params.putString(FirebaseAnalytics.Param.ITEM_CATEGORY, category);
            params.putString(FirebaseAnalytics.Param.ORIGIN, action);
            params.putString(FirebaseAnalytics.Param.ITEM_NAME, label);
            params.putString(FirebaseAnalytics.Param.ITEM_ID, id); // Value is ignored for firebase
            // User properties are set before logging; if clientPro or getUID throws, the exception
            // is swallowed and the event is still logged.
            try {
                mFirebaseAnalytics.setUserProperty(Property_user, (BaseActivity.clientPro(context))?Pro_user:Normal_user);
                mFirebaseAnalytics.setUserProperty(UID, Login.getUID(context));
            }catch (Exception e){

            }
            // Maps the action to a predefined Firebase event, e.g. Action.Buscar ("buscar") logs
            // SEARCH and Action.ListaSuper logs ADD_TO_WISHLIST, all with the same params bundle.
            switch (action){
                case Action.Login:
                    mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.LOGIN, params);
                    break;
                case Action.Buscar:
                    mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.SEARCH, params);
                    break;
                case Action.Registro:
                    mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.SIGN_UP, params);
                    break;
                case Action.ListaSuper:
                    mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.ADD_TO_WISHLIST, params);
                    break;
                // Every other action, including the custom constants from Action, is logged as
                // SELECT_CONTENT.
                default:
                    mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, params);
                    break;
            }

    }

    /**
     * Logs an event whose name is customName itself, carrying only the origin and, when given, the
     * item id.
     */
    public static void sendCustomEventToFirebase(Context activity, String customName, String origen, String id ){
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(activity);
        Bundle bundle = new Bundle();
        bundle.putString("origin",origen);
        // A null id leaves item_id out of the bundle.
        if(id!=null){
            bundle.putString("item_id",id);
        }
        // As in sendEventoToFirebase, a failure reading the pro status or the user id is swallowed
        // so the event still goes out.
        try {

            mFirebaseAnalytics.setUserProperty(Property_user, (BaseActivity.clientPro(activity))?Pro_user:Normal_user);
            mFirebaseAnalytics.setUserProperty(UID, Login.getUID(activity));
        }catch (Exception e){

        }
        mFirebaseAnalytics.logEvent(customName, bundle);



    }

    /**
     * Accepts the value as text and forwards it to the long overload; "12" becomes 12, while null,
     * "" or "abc" fail to parse and become NoValue, so no value is attached.
     */
    public static void sendEventToGoogleAnalitycs(String Category, String Action, String Label ,String Value, String comScoreSuffix){
        long conValue=NoValue;
        try{
            conValue=Long.valueOf(Value);
        }catch (Exception e){
            // A parse failure falls back to NoValue; a text of "-1" gives the same result, since
            // it equals NoValue.
            conValue= NoValue;
        }
        sendEventToGoogleAnalitycs(Category,Action,Label,conValue,comScoreSuffix);
    }
    /**
     * Builds the hit and the dotted string together, adding each part only if it is non-empty; a
     * negative value other than -1 is still sent.
     */
    public static void sendEventToGoogleAnalitycs(String Category, String Action, String Label ,long Value, String comScoreSuffix){

            HitBuilders.EventBuilder constructor=new HitBuilders.EventBuilder();
            // Dotted string built from the same parts, e.g. Category "receta", Action "ver", no
            // Label and suffix "x" give "receta.ver.x"; with an empty Category it starts with a
            // dot, as in ".ver".
            StringBuilder comScore = new StringBuilder();

            if(!TextUtils.isEmpty(Category)) {
                constructor=constructor.setCategory(Category);
                comScore.append(Category);
            }
            if(!TextUtils.isEmpty(Action)) {
                constructor=constructor.setAction(Action);
                comScore.append("."+Action);
            }
            if(!TextUtils.isEmpty(Label)) {
                constructor=constructor.setLabel(Label);
                comScore.append("."+Label);
            }

            // Only a value different from NoValue is attached, so -1 means "no value".
            if(Value!=NoValue){
                constructor.setValue(Value);
            }
            // The suffix only affects the dotted string, never the analytics hit.
            if(!TextUtils.isEmpty(comScoreSuffix)){
                comScore.append("."+comScoreSuffix);
            }
            if(comScore.toString().equals("")) {

            }
            // Sent even when every part was empty, in which case the string is "".
            MelveVio.sendComScoreHit(comScore.toString());
        // Sends the hit to the app's default tracker after the dotted string has been dispatched.
        MelveVio.getInstance().getDefaultTracker().send(constructor.build());


    }

}
