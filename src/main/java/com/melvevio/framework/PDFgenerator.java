/*
 * Builds A4-sized PDF pages (595 by 842 points) on an Android canvas from JSON recipe and
 * ingredient data, then writes the finished PdfDocument to storage. Each public builder runs a
 * page loop. It starts a page and draws items from cursor indexes that live outside the loop. When
 * the vertical position passes a bottom limit (810 or 840) it finishes the page, and the next
 * iteration resumes from the saved cursor. Private helpers build Paint objects, scale drawable
 * resources, estimate characters per line for wrapping and fetch the cookbook image through Glide.
 * pdfSuperlist always writes a file; pdfInstance and pdfCookbook hand the document to
 * StorangedUtils on Android Q and later, and write a file below that.
 */
package com.melvevio.framework;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.pdf.PdfDocument;
import android.net.Uri;
import android.os.Build;
import android.text.Html;
import android.util.Log;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.melvevio.data.Models.PdfRecipe;
import com.melvevio.view.PagerSingleITem;
import com.renvovel.R;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PDFgenerator {

    /**
     * Text size in PDF points for recipe and section titles drawn through ConfigurationTitle in
     * pdfSuperlist and pdfInstance.
     */
    public static int defaultSize = 18;
    /**
     * Text size in PDF points for ingredient rows drawn through configurationingredient in
     * pdfSuperlist and pdfInstance.
     */
    public static int defaultSizeNormalText = 13;


    /**
     * @Methods
     * Recibe las recetas del cocinero
     * @param generalData Datos generales tanto de recetas como de ingredientes
     * @return File donde se dejara el archivo del pdf
     * @Resource
     * metodo que crea el listado de tipo pdf y regresa el destino donde se puso el archivo
     */

    public static File pdfSuperlist(Activity mainActivity, JSONObject generalData) {

        //Objects
        PdfDocument document = new PdfDocument();
        // Plain Paint used only to draw the logo bitmap, so it needs no configuration.
        Paint paint = new Paint();
        //Objects configuration
        Paint paintTitle = new Paint();
        // Ends the page loop once every recipe has been drawn or a JSON error stops generation.
        boolean pass = false;
        // objects pager
        int currentRecipe = 0;
        // Index of the ingredient where a recipe was cut off by the bottom limit; read only when
        // shouldicontinue is set.
        int currentElement = 0;
        // Tells the next page to start the ingredient loop of the current recipe at currentElement
        // instead of 0; it is cleared as soon as that offset is used.
        boolean shouldicontinue = false;
        // new pages
        int pageNumber = 1;
        // Each pass draws exactly one page; currentRecipe, currentElement and shouldicontinue keep
        // their values between passes, so the next page continues the list.
        while (!pass) {

            // Creacion de la bitmao
            Bitmap originalbmp = BitmapFactory.decodeResource(mainActivity.getResources(), R.drawable.icon_kiwinotification);
            // The logo is stretched to the full page width of 595 points and 400 points high,
            // ignoring its aspect ratio.
            Bitmap originalbmpscaled = Bitmap.createScaledBitmap(originalbmp, 595, 400, false);
            originalbmp = originalbmpscaled;

            //! Creando 1 pagina

            PdfDocument.PageInfo pageInfo = new PdfDocument.PageInfo.Builder(595, 842, pageNumber).create();
            PdfDocument.Page page = document.startPage(pageInfo);
            Canvas canvas = page.getCanvas();

            //Logo
            canvas.drawBitmap(originalbmp, 4, 8, paint);
            // Top bar
            paintTitle.setTextAlign(Paint.Align.CENTER);
            paintTitle.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.BOLD));
            paintTitle.setTextSize(40);
            canvas.drawText("melvevio \nchef " +"xxxx", 297, 40, paintTitle);
            Log.e("inicio", "si");
            try {
                List<JSONObject> list = new ArrayList<JSONObject>();
                // The recipe list is rebuilt from the "recetas" object on every page, in the order
                // its key iterator returns, so currentRecipe indexes the same sequence each time.
                Iterator<String> iter = generalData.getJSONObject("recetas").keys();
                while (iter.hasNext()) {
                    String key = iter.next();
                    list.add(generalData.getJSONObject("recetas").getJSONObject(key));
                }
                JSONArray newList = new JSONArray(list);
                // Recipe content starts at y 100 on every page, below the logo and header text.
                int hight = 100;
                // the recipe index carries over to the next page
                for (; currentRecipe < newList.length(); currentRecipe++) {
                    JSONObject typeindex = newList.getJSONObject(currentRecipe);


                    // The name is upper-cased and drawn starting at x 297 with the left-aligned
                    // title paint; a recipe resumed on a new page gets its name drawn again above
                    // the remaining ingredients.
                    String name = typeindex.getString("nombre").toUpperCase();
                    canvas.drawText(name, 297, hight, ConfigurationTitle(mainActivity, defaultSize, "sourcesansprobold"));
                    hight = hight + 30;
                    //segundo for
                    int firstfor = 0;
                    if (shouldicontinue) {
                        firstfor = currentElement;
                        shouldicontinue = false;
                    }
                    // Each ingredient row takes 15 points. For example, starting at 130 after a
                    // title, rows 1 to 45 end at 805 and row 46 reaches 820, which triggers the
                    // break.
                    for (int j = firstfor; j < typeindex.getJSONArray("ingredientes").length(); j++) {
                        Log.e("segundofor++", "si" + currentElement);
                        try {
                            String name_ingre = typeindex.getJSONArray("ingredientes").getJSONObject(j).getString("nombrecompuesto");

                            canvas.drawText(name_ingre, 60, hight, configurationingredient(mainActivity, defaultSizeNormalText));
                            // A square glyph at x 20 acts as a checkbox beside the ingredient name
                            // at x 60.
                            canvas.drawText(" \u25A1", 20, hight, configurationingredient(mainActivity, defaultSizeNormalText));
                            hight += 15;

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                        // 810 is the bottom limit on the 842-point page; crossing it records the
                        // ingredient index and stops this recipe for this page.
                        if (hight >= 810) {
                            shouldicontinue = true;
                            currentElement = j;
                            break;
                        }
                    }

                    // 30-point gap after each recipe, added even when the recipe was cut off.
                    hight = hight + 30;

                    // When the recipe broke off mid-way, the break skips currentRecipe++, so the
                    // same recipe is picked up again on the next page.
                    if (hight >= 810) {
                        // Without a pending continuation the recipe finished but its gap reached
                        // the limit; the break below skips the for-loop increment, so it is
                        // advanced by hand to avoid drawing it again.
                        if (!shouldicontinue) {
                            currentRecipe++;
                        }
                        // The page is finished here on overflow; the finishPage call after the
                        // loop then throws and is swallowed.
                        document.finishPage(page);
                        pageNumber++;
                        break;
                    }

                }

                // pass is only set once every recipe is consumed; an overflow break leaves
                // currentRecipe below the length. An empty "recetas" object gives one page with
                // only the header.
                if (currentRecipe >= newList.length()) {
                    pass = true;
                }
            } catch (JSONException e) {
                Log.e("Pdf", e.toString());
                document.finishPage(page);
                pass = true;
                continue;
            }

            try {
                // Finishes the last page normally; when the page was already finished on overflow
                // this call throws and the empty catch ignores it.
                document.finishPage(page);
            } catch (Exception e) {

            }

        }

        // Output goes to a "pdf" subdirectory of the app directory, created on first use.
        File directory = new File(MelvevioUtils.getAppDirectory()+ File.separator +"pdf"+ File.separator);
        if (!directory.exists()) {
            directory.mkdirs();
        }
        // A fixed file name is used, so any earlier export is deleted and replaced.
        File file = new File(directory, "S.pdf");
        if (file.exists()) {
            Log.e("borrado","ok");
            file.delete();
        }

        // try-with-resources closes the stream; a write failure is only logged, and the File is
        // still returned.
        try (FileOutputStream out = new FileOutputStream(file)) {
            document.writeTo(out);
        } catch (Exception e) {
            Log.e("yagora", e.toString());
        }
        // close the document
        document.close();
        return file;
    }

    /**
     * @Methods
     * Recibe las recetas del cocinero
     * @param Data Datos generales tanto de recetas como de ingredientes
     * @return PdfRecipe objeto que contiene la ubicacion del archivo y el archivo
     * @Resource
     * metodo que crea el documento pdf
     */
    public static PdfRecipe pdfInstance(Activity mainActivity, JSONArray Data) {

        //Objects
        PdfDocument document = new PdfDocument();
        // Plain Paint used only for drawing icons.
        Paint paint = new Paint();
        Paint paintTitle = new Paint();

        //Objects confgiration
        Paint paintText = new Paint();

        // Ends the page loop once every element has been drawn or a JSON error stops generation.
        boolean pass = false;

        // objects pager
        int currentElement = 0;

        // new pages
        int pageNumber = 1;
        // One page per pass; currentElement keeps its value between passes so the next page
        // continues the list.
        while (!pass) {
            PdfDocument.PageInfo pageInfo = new PdfDocument.PageInfo.Builder(595, 842, pageNumber).create();
            PdfDocument.Page page = document.startPage(pageInfo);
            Canvas canvas = page.getCanvas();

            //Logo
            canvas.drawBitmap(getIconResizable(mainActivity, R.drawable.empty_logo, 124, 42), 419, 8, paint);

            // Only the first page gets the list icon and the localized heading; later pages carry
            // just the logo above the rows.
            if (pageNumber >= 2) {

            } else {
                canvas.drawBitmap(getIconResizable(mainActivity, R.drawable.blacklist, 30, 30), 15, 40, paintTitle);
                // paintText is configured here because only this first-page heading uses it.
                paintText.setTypeface(FontFactory.getFonts(mainActivity.getApplicationContext(), "semibold"));
                paintText.setColor(mainActivity.getResources().getColor(R.color.titles));
                paintText.setTextSize(20);

                canvas.drawText(mainActivity.getString(R.string.addSuperList), 65, 50, paintText);
            }

            // Rows start at y 100 on every page.
            int hight = 100;
            try {
                // the element index carries over to the next page
                for (; currentElement < Data.length(); currentElement++) {
                    JSONObject typeindex = Data.getJSONObject(currentElement);
                    // Elements with an "isHeader" key become section headings: 35 points before
                    // and 30 after, 65 in all. Every other element is an ingredient row of 20
                    // points.
                    if (typeindex.has("isHeader")) {
                        hight = hight + 35;
                        canvas.drawText(typeindex.getString("nombre"), 20, hight, ConfigurationTitle(mainActivity, defaultSize, "sourcesansprobold"));
                        hight = hight + 30;
                    }else {
                        String name = typeindex.getString("nombrecompuesto");
                        canvas.drawText(name, 40, hight, configurationingredient(mainActivity, defaultSizeNormalText));
                        // Only the presence of the "checado" key is checked, not its value, to
                        // choose the filled checkbox. Icons sit 10 points above the text baseline
                        // so they line up with the text.
                        if(typeindex.has("checado")){
                            canvas.drawBitmap(getIconResizable(mainActivity, R.drawable.pdfoncheckbox, 10, 10), 15, hight-10, paint);
                        }else {
                            canvas.drawBitmap(getIconResizable(mainActivity, R.drawable.pdfoffcheckbox, 10, 10), 15, hight-10, paint);
                        }
                        hight = hight + 20;
                    }


                    // On overflow a page label is drawn right-aligned at x 575, y 820, then the
                    // page is finished; the last page gets no label because it never overflows.
                    if (hight >= 810) {
                        canvas.drawText("pp" + String.valueOf(pageNumber), 575, 820, configurationpageIndex(mainActivity));
                        document.finishPage(page);
                        pageNumber++;
                        break;
                    }
                }

                // Generation ends only when the cursor has passed the last element; an empty array
                // gives a single page with the heading.
                if (currentElement >= Data.length()) {
                    pass = true;
                }
            } catch (JSONException e) {
                Log.e("Pdf", e.toString());
                document.finishPage(page);
                pass = true;
                continue;
            }

            // Finishes the final page; on overflow pages the page was already finished, and the
            // resulting exception is ignored.
            try {
                document.finishPage(page);
            } catch (Exception e) {

            }

        }

        File file =null;
        Uri uri = null;
        // On Android Q and later the open document is handed to createMediaStorePDF under the name
        // Superlist.pdf and only a Uri is kept; file stays null. A failure is logged and leaves
        // uri null.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            try{
                uri = new StorangedUtils().createMediaStorePDF(mainActivity,"Superlist.pdf",StorangedUtils.Companion.getMIME_TYPE_APPLICATION_PDF(),document,false,null);
            }catch (Exception e){
                Log.e("Errorapi>29",e.toString()+"\n"+e.getLocalizedMessage()+"\n"+e.getCause());
            }

        }else {
            // Below Android Q the document goes to the app "pdf" directory, replacing any earlier
            // Superlist.pdf; uri stays null.
            File directory = new File(MelvevioUtils.getAppDirectory()+ File.separator +"pdf"+ File.separator);
            if (!directory.exists()) {
                directory.mkdirs();
            }
            file = new File(directory, "Superlist.pdf");
            if (file.exists()) {
                Log.e("borrado", "ok");
                file.delete();
            }

            try (FileOutputStream out = new FileOutputStream(file)) {
                document.writeTo(out);
            } catch (Exception e) {

            }
            // The document is closed in this branch, after writing.
            document.close();

        }

        // On Q and later only the Uri is set, and below Q only the File, so callers must check
        // which field is non-null. Both are null if the MediaStore call failed.
        return new PdfRecipe(file, uri);
    }


    /**
     * @Methods
     * Recibe las recetas del cocinero
     * @param Data Datos generales tanto de recetas como de ingredientes subrecipe
     * @return PdfRecipe objeto que contiene la ubicacion del archivo y el archivo
     * @Resource
     * metodo que crea el documento pdf
     */
    public static PdfRecipe pdfCookbook(Activity mainActivity, JSONObject Data, JSONObject ingredients) {
        //Objects
        PdfDocument document = new PdfDocument();
        // Application context used for resources, fonts, preferences and Glide, so no work depends
        // on the Activity lifecycle.
        Context context =mainActivity.getApplicationContext();
        //Objects confgiration
        int maxChavablesLine = getAvalibleCharacters(context,530,"regular", 17);
        // x positions of the two ingredient columns; entries alternate left and right, and 318 -
        // 26 = 292 is the width used for their wrap budget.
        int ingreBlockStart []= new int[]{26, 318};
        int ingreBlockCurrent = 0;

        Paint paint = new Paint();
        Paint paintTitle = new Paint();
        Paint paintText = new Paint();

        //Resources
        String resource = context.getResources().getString(R.string.cookbook_section_pasos_header_label);
        String resource1 = context.getResources().getString(R.string.cookbook_difficulty);
        String resource2 = context.getResources().getString(R.string.cookbook_portions);

        //hight general
        int hight = 65;


        // new pages
        int pageNumber = 1;
        //page strucuture
        boolean recipeSectioGenerallDone = false;
        // Section flags are set once a section is fully drawn; the page loop keeps running until
        // ingredients, steps and tips are all done.
        boolean recipeIngredientsSectioGenerallDone = false;//Ingrediente section
        boolean stepscheckCount = false; // Pasos section
        boolean recipeTipsInStepsDone = false;//Tips section

        // Cookbook
        int count = 0; // ingredients drawn
        // Index of the next step to draw; it keeps its value across pages.
        int blocksSteps = 0; // articules in steps
        // Character offset where the next tips line starts.
        int blockTips = 0; // start of the next tips line

        // Each pass draws one page. The cursors count, blocksSteps and the section flags carry
        // over, so a section cut off by the page end resumes on the next pass.
        while (!recipeSectioGenerallDone) {
            PdfDocument.PageInfo pageInfo = new PdfDocument.PageInfo.Builder(595, 842, pageNumber).create();
            PdfDocument.Page page = document.startPage(pageInfo);
            Canvas canvas = page.getCanvas();

            //Logo
            canvas.drawBitmap(getIconResizable(mainActivity, R.drawable.empty_logo, 120, 34), 16, 8, paint);


            // Only page 1 gets the recipe image, title, icons, description and the ingredients
            // heading.
            if (pageNumber >= 2) {
            } else {
                // Imagen y nombre de la receta
                try {
                        // An empty "image" value uses the bundled placeholder. Otherwise the full
                        // URL is built and the image is loaded synchronously by getImageFromuri,
                        // always as a 200 by 150 bitmap at (16, 50).
                        if (Data.getString("image").isEmpty()){
                            canvas.drawBitmap(getIconResizable(mainActivity, R.drawable.ic_placeholder, 200, 150), 16, 50, paint);
                        }else {
                            String url = PagerSingleITem.getBannerCookBookPrefix(mainActivity)+ Data.getString("image");
                            String key = Data.getString("key");
                            Bitmap bitmap = getImageFromuri(context, Api.getImageURL(url, "recetaimagen", key, false));
                            canvas.drawBitmap(bitmap, 16, 50, paintTitle);
                        }

                    // The title is drawn at x 225, to the right of the image, and wraps by
                    // character count rather than at word boundaries.
                    String nombre = Data.getString("htmltitle");
                    if (!nombre.isEmpty()) {
                        int titleCharactersLine = getAvalibleCharacters(context, 365, "sourcesansprobold", 18);
                        if (nombre.length() >= titleCharactersLine) {
                            int wbS = 0, wbD = titleCharactersLine;
                            // Wrapping trace with a budget of 20 and a 45-character title: it
                            // draws [0,20), [20,40) and [40,45), 20 points apart, then stops when
                            // wbD reaches the length.
                            while (true) {
                                canvas.drawText(nombre, wbS, wbD, 225, hight, ConfigurationTitle(mainActivity, 18, "sourcesansprobold"));
                                int next = wbD + titleCharactersLine > nombre.length() ? nombre.length() : wbD + titleCharactersLine;
                                if (wbD == nombre.length()) {
                                    break;
                                } else {
                                    hight = hight + 20;
                                    wbS = wbD;
                                    wbD = next;
                                }
                            }
                        } else {
                            canvas.drawText(nombre, 225, hight, ConfigurationTitle(mainActivity, 18, "sourcesansprobold"));
                        }
                        // 25-point gap between the title and the description.
                        hight += 25;
                    }


                    // Two icons sit at y 210, x 16 and x 116. The portions text is drawn at x 45
                    // beside the first and the time string at x 145 beside the second.
                    canvas.drawBitmap(getIconResizable(mainActivity, R.drawable.cuchillopdf, 22, 18), 16, 210, paintText);
                    canvas.drawBitmap(getIconResizable(mainActivity, R.drawable.ollapdf, 23, 18), 116, 210, paintText);
                    //Timer string, portions
                    try {
                        canvas.drawText(Data.getString("timestr"), 145, 225, configurationingredient( mainActivity, 14));
                        // A missing "timestr" throws before the portions line is drawn, so both
                        // are skipped without affecting the image and title.
                        canvas.drawText(Data.getString("portions") + " " + mainActivity.getString(R.string.cookbook_portions), 45, 225, configurationingredient(mainActivity, 14));
                    } catch (Exception e) {
                    }

                }catch (Exception e){
                    Log.e("ExcepcionPDF", e.toString());
                }

                try{

                    // The HTML description is reduced to plain text and split on periods;
                    // String.split drops trailing empty pieces, so "A. B." yields two sentences.
                    String original = String.valueOf(Html.fromHtml(Data.getString("description")));
                    if (!original.contains("")){
                        original=original+".";
                    }
                    String[] text = original.split("\\.");
                    Log.e("description",original);

                        for (int j =  0; j < text.length; j++){
                            // Budget for the 295-point-wide description column at size 16,
                            // computed for each sentence.
                            int maxChavables = getAvalibleCharacters(context, 295, "regular", 16);

                            String resultText;
                            // The period removed by split is added back, so an empty piece still
                            // draws as ".".
                            resultText = text[j]+".";
                            // Math.min lets a sentence shorter than the budget draw in one piece.
                            // For example, 10 characters with a budget of 30 draw [0,10) and stop
                            // at once.
                            int wbS = 0, wbD = Math.min(maxChavables, resultText.length());
                            while (wbD <= resultText.length()) {
                                canvas.drawText(resultText, wbS, wbD, 225, hight, ConfigurationTitle(mainActivity, 14, "regular"));
                                int next = wbD + maxChavables;
                                if (next > resultText.toString().length()) {
                                    next = resultText.toString().length();
                                }
                                if (wbD == resultText.toString().length()) {
                                    break;
                                } else {
                                    // Wrapped description lines are 19 points apart.
                                    hight=hight+19;
                                    wbS = wbD;
                                    wbD = next;
                                }
                            }
                            // Extra 21 points after each sentence, so every sentence reads as its
                            // own paragraph.
                            hight=hight+21;
                        }

                }catch (Exception e){
                    Log.e("ExcepcionPDF_desc",e.toString());
                }

                // The ingredients heading is pushed to at least y 260, below the image (y 50 to
                // 200) and the icon row at 225; after a longer description it sits 35 points
                // lower.
                if (hight < 840){
                    if (hight < 235){
                        hight = 260;
                    }else {
                        hight=hight+35;
                    }
                }

                canvas.drawText(context.getResources().getString(R.string.chefModeIngredients), 16, hight, ConfigurationTitle(mainActivity, 18, "sourcesansprobold"));
                hight = hight + 35;
            }

            //Ingredients
            if (hight < 840) {
                if (!recipeIngredientsSectioGenerallDone){

                    try {

                        // The "smeasure" preference picks which array of the ingredients object is
                        // used, and falls back to the "original" key when unset.
                        SharedPreferences mConfiguration = context.getSharedPreferences("mConfiguration", Context.MODE_PRIVATE);
                        String typemeasure = mConfiguration.getString("smeasure","original");
                        //Ingredientes from json array
                        JSONArray IngredientsArray = ingredients.getJSONArray(typemeasure);

                        String line;
                        int nbChar;
                        // Both budgets cover the 292-point column width at size 17: lineColumn
                        // decides whether an entry needs wrapping, and lineChar sets the length of
                        // each following line.
                        int lineChar = getAvalibleCharacters(context, 292, "regular", 17);
                        int lineColumn = getAvalibleCharacters(context, 292, "regular", 17);

                        //Hight page configuration
                        if (pageNumber >=2){
                            hight = hight + 120;
                        }

                        // hightLastSaved records the lowest point a wrapped cell reached in the
                        // current row, so the next row starts below the taller of the two cells.
                        // Each new page begins in the left column.
                        int hightLastSaved = 0;
                        ingreBlockCurrent = 0;

                        while (count < IngredientsArray.length()) {
                            // A leading space is prepended and HTML is stripped before measuring,
                            // so the space counts toward the budget.
                            line = " "+ Html.fromHtml(IngredientsArray.getJSONObject(count).getString("text"));
                            nbChar = line.length();
                            if (lineColumn <= nbChar) {
                                //Sumar la distancia entre lineas
                                hightLastSaved = Math.max(hightLastSaved, hight+15);
                                int wbS = 0, wbD = lineColumn;
                                boolean firtElement = true;
                                int columnMove = 0;

                                    columnMove = ingreBlockStart[ingreBlockCurrent];

                                // wrapped lines go below without moving the row height
                                int lineHight = hight;
                                // Wrapped lines are 15 points apart and stop at 840; characters
                                // past that point are not drawn.
                                while (wbD <= line.length() && lineHight < 840) {
                                        if (firtElement) {
                                            // The checkbox is drawn only beside the first line, 12
                                            // points left of the column start.
                                            canvas.drawBitmap(getIconResizable(mainActivity, R.drawable.pdfoffcheckbox, 10, 10), columnMove-12, lineHight-10, paint);
                                        }
                                            canvas.drawText(line, wbS, wbD, columnMove, lineHight, configurationingredient( mainActivity, 14));

                                            int next = wbD + lineChar;
                                            if (next > line.length()) {
                                                next = line.length();
                                            }
                                            lineHight = lineHight+15;
                                            // Each wrapped line is indented 10 points more than
                                            // the previous one, so a third line sits 20 points
                                            // right of the first.
                                            columnMove = columnMove+10;

                                        if (wbD == line.length()) {
                                            break;
                                        }else {
                                            firtElement = false;
                                            wbS = wbD;
                                            wbD = next;
                                        }

                                }
                                if (hightLastSaved<lineHight){
                                    hightLastSaved = lineHight;
                                }


                            } else {
                                //Some cookbooks have a short ingrediend use one space only
                                canvas.drawBitmap(getIconResizable(mainActivity, R.drawable.pdfoffcheckbox, 10, 10), ingreBlockStart[ingreBlockCurrent]-12, hight-10, paint);
                                canvas.drawText(line, 0, line.length(), ingreBlockStart[ingreBlockCurrent], hight, configurationingredient( mainActivity, 14));
                            }

                            //Move
                            if (ingreBlockCurrent >= ingreBlockStart.length-1) {
                                hight = hight + 25;
                                //Reset column
                                ingreBlockCurrent = 0;
                                //Check high
                                if (hight >= 840) {
                                    // The break skips the count++ below, so count is advanced here
                                    // to keep the entry just drawn from being repeated on the next
                                    // page.
                                    count++;
                                    break;
                                }
                                if (hight <= hightLastSaved)
                                    hight = hightLastSaved;
                            } else {
                                ingreBlockCurrent++;
                            }
                            //incerease
                            count++;

                        }

                        // The section is done only when every entry is consumed, followed by a
                        // 50-point gap before the steps.
                        if (count >= IngredientsArray.length()) {
                            hight=hight+50;
                            recipeIngredientsSectioGenerallDone = true;
                        }
                    }catch (Exception e){
                        Log.e("ExcepcionPDF_ingre", e.toString());
                        // On any error the ingredients are marked done, so the page loop moves on
                        // to the steps instead of retrying.
                        recipeIngredientsSectioGenerallDone = true;
                    }


                }
            }

            // A full page is finished and the loop restarts at the top of a new page; continue
            // skips the steps and tips for this pass.
            if (hight >= 840){
                document.finishPage(page);
                pageNumber++;
                hight = 0;
                continue;
            }
            // Section 1 "PASOS"
            if (recipeIngredientsSectioGenerallDone){
                    if (!stepscheckCount){
                            //Pasos
                            canvas.drawText(context.getResources().getString(R.string.cookbook_section_pasos_header_label), 16, hight, ConfigurationTitle( mainActivity, 18, "sourcesansprobold"));
                            // jump
                            hight = hight + 35;
                            try {

                                JSONArray pasosArray = Data.getJSONArray("steps");

                                // On continuation pages the steps start 65 points lower, at 100
                                // when the page began at 0.
                                if (pageNumber >=2){
                                    hight = hight + 65;
                                }

                                // the step index carries over to the next page
                                for (; blocksSteps < pasosArray.length(); blocksSteps ++){
                                    String text = pasosArray.getJSONObject(blocksSteps).getString("text");

                                    // Each step gets a checkbox and is drawn in the left
                                    // ingredient column at x 26.
                                    canvas.drawBitmap(getIconResizable(mainActivity, R.drawable.pdfoffcheckbox, 10, 10), ingreBlockStart[0]-12, hight-10, paint);

                                    // Short steps take one line plus 20 points. Longer ones wrap
                                    // every maxChavablesLine characters, 20 points apart, and get
                                    // a 30-point gap after them.
                                    if (text.length()<maxChavablesLine){
                                        canvas.drawText(text, 0, text.length(), ingreBlockStart[0], hight, configurationingredient(mainActivity, 14));
                                        hight = hight+20;
                                    }else {
                                        int wbS = 0, wbD = maxChavablesLine;

                                        while (wbD <= text.length()) {
                                                canvas.drawText(text, wbS, wbD, ingreBlockStart[0], hight, configurationingredient( mainActivity, 14));
                                                int next = wbD + maxChavablesLine;
                                                if (next > text.length()) {
                                                    next = text.length();
                                                }
                                                if (wbD == text.length()) {
                                                    break;
                                                }
                                                hight=hight+20;
                                                // Wrapping stops at the page limit, and the rest of
                                                // that step is not drawn on this page.
                                                if (hight >= 840) {
                                                    break;
                                                }
                                                wbS = wbD;
                                                wbD = next;
                                        }
                                        hight = hight + 30;

                                    }

                                    if (hight >= 840){
                                        break ;
                                    }

                                }

                                // Steps count as done only once the cursor passes the last step.
                                if (blocksSteps >= pasosArray.length()){
                                    stepscheckCount = true;
                                }
                            }catch (Exception e){
                                Log.e("PDFStepsExecpcion",e.toString());
                            }

                    }
            }
            // A page filled by steps is finished here, and hight is reset for the next pass.
            if (hight >= 840 && recipeIngredientsSectioGenerallDone){
                document.finishPage(page);
                pageNumber++;
                hight = 0;
            }

            if (recipeIngredientsSectioGenerallDone && stepscheckCount) {
                // Tips are optional: a missing or empty "tips" value marks the section done
                // without drawing anything.
                if (!Data.has("tips")){
                    recipeTipsInStepsDone = true;
                }else {
                    //Recommendations
                    try {
                        String tipstext = Data.getString("tips");
                        if (tipstext.isEmpty()) {
                            recipeTipsInStepsDone = true;
                        }else {
                            if (!recipeTipsInStepsDone) {

                                        // 35 points above and below the tips heading.
                                        hight = hight + 35;

                                    canvas.drawText(context.getResources().getString(R.string.tipsinRecipe), 16, hight, ConfigurationTitle(mainActivity, 18, "sourcesansprobold"));
                                    // jump
                                    hight = hight + 35;


                                    // Tips shorter than the budget are drawn on one line at x 16.
                                    if (tipstext.length()<maxChavablesLine){
                                        canvas.drawText(tipstext, 16, hight, configurationingredient(mainActivity, 14));

                                    }else {
                                        int wbD = maxChavablesLine;
                                        // tips that do not fit the page are cut off
                                        while (wbD <= tipstext.length() && hight < 840) {
                                                canvas.drawText(tipstext, blockTips, wbD, 16, hight, configurationingredient( mainActivity, 14));
                                                int next = wbD + maxChavablesLine;
                                                if (next > tipstext.length()) {
                                                    next = tipstext.length();
                                                }
                                                blockTips = wbD;
                                                if (wbD == tipstext.length()) {
                                                    break;
                                                } else {
                                                    hight=hight+19;
                                                    wbD = next;
                                                }
                                        }
                                    }

                            }
                            // Tips are marked done after one pass, whether or not every line
                            // fitted on the page.
                            recipeTipsInStepsDone = true;
                        }
                    }catch (Exception e){
                    }
                }

            }

            // The last page is finished only when all three sections are done; this ends the page
            // loop.
            if (recipeIngredientsSectioGenerallDone && stepscheckCount && recipeTipsInStepsDone ){
                document.finishPage(page);
                recipeSectioGenerallDone = true;
            }

        }

        File directory = null;
        File file =null ;
        Uri uri = null;
        // Same storage choice as pdfInstance, under the name Cookbook.pdf: a MediaStore Uri on Q
        // and later, a file in the app "pdf" directory below that.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            try{
                uri = new StorangedUtils().createMediaStorePDF(mainActivity,"Cookbook.pdf",StorangedUtils.Companion.getMIME_TYPE_APPLICATION_PDF(),document,false,null);
            }catch (Exception e){
                Log.e("Errorapi>29",e.toString());
            }
        }else {
            directory = new File(MelvevioUtils.getAppDirectory()+ File.separator +"pdf"+ File.separator);
            if (!directory.exists()) {
                directory.mkdirs();
            }
            file = new File(directory, "Cookbook.pdf");
            if (file.exists()) {
                Log.e("borrado", "ok");
                file.delete();
            }

            try (FileOutputStream out = new FileOutputStream(file)) {
                document.writeTo(out);
            } catch (Exception e) {
                Log.e("yagora", e.toString());
            }

            try {
                // Closing is wrapped in a try, so a close failure still returns the result.
                document.close();
            } catch (Exception e) {
            }

        }


        // Only one of file and uri is set on success; both are null if the MediaStore call failed.
        return new PdfRecipe(file,uri);
    }

    /**
     * Estimates how many characters fit in withSpace points by dividing by the font's bottom
     * metric plus 1, not by measuring glyph widths. For example, with bottom at 4.5, 530 / 5.5 =
     * 96.36, truncated to 96.
     */
    private static int getAvalibleCharacters(Context context, int withSpace, String typefont, int typesize) {
        int maxChavablesLine ;
        Paint paint = new Paint();
        paint.setTypeface(FontFactory.getFonts(context, typefont));
        paint.setTextSize(typesize);
        maxChavablesLine = (int) (withSpace / (paint.getFontMetrics().bottom + 1));
        return maxChavablesLine;
    }

    //! Bitmap Resources
    // Bitmap manipulation
    private static Bitmap getIconResizable(Activity mainActivity, int resource, int whidth, int heigth) {
        // The resource is decoded on every call, so each checkbox drawn decodes its drawable
        // again.
        Bitmap originalbmp = BitmapFactory.decodeResource(mainActivity.getResources(), resource);
        // Scaled to exactly the requested size without keeping the aspect ratio, and with
        // filtering off.
        Bitmap originalbmpscaled = Bitmap.createScaledBitmap(originalbmp, whidth, heigth, false);
        originalbmp = originalbmpscaled;
        return originalbmp;
    }

    /**
     * Returns a new left-aligned Paint in the named font and the titles color; callers pass the
     * size, e.g. 18 for section headings.
     */
    private static Paint ConfigurationTitle(Activity mainActivity, int size, String fontname) {
        Paint paint = new Paint();
        paint.setTextAlign(Paint.Align.LEFT);
        paint.setTypeface(FontFactory.getFonts(mainActivity.getApplicationContext(), fontname));
        paint.setColor(mainActivity.getResources().getColor(R.color.titles));
        paint.setTextSize(size);
        return paint;
    }

    /**
     * @return paint        Modificador de color tamaño etc
     */
    private static Paint configurationingredient(Activity mainActivity, int size) {
        // A new Paint in the regular font and gray color at the given size, used for ingredients,
        // steps, tips and meta text.
        Paint paint = new Paint();
        paint.setTextAlign(Paint.Align.LEFT);
        paint.setTypeface(FontFactory.getFonts(mainActivity.getApplicationContext(), "regular"));
        paint.setTextSize(size);
        paint.setColor(mainActivity.getResources().getColor(R.color.grayColor));
        return paint;
    }

    /**
     * @return paint        Modificador de color tamaño etc
     */
    private static Paint configurationpageIndex(Activity mainActivity) {
        // Right-aligned 8-point Paint in the default typeface, used for the page label drawn at
        // the right edge.
        Paint paint = new Paint();
        paint.setTextAlign(Paint.Align.RIGHT);
        paint.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.NORMAL));
        paint.setTextSize(8);
        paint.setColor(mainActivity.getResources().getColor(R.color.grayColor));
        return paint;
    }

    /**
     * Blocks until Glide loads the image at the given URI, or until the load fails, then returns
     * it scaled to 200 by 150 for the space reserved on the cookbook's first page.
     */
    private static Bitmap getImageFromuri(Context context, String uri){
        // A one-element array holds the loaded bitmap, or the placeholder when loading fails.
        Bitmap bm[]= {
                null
        };

        try {
            // submit().get() waits for the load to finish; any exception is logged and leaves
            // bm[0] null.
            bm[0] = Glide.with(context).asBitmap().load(Uri.parse(uri)).submit().get();
        } catch (Exception e) {
            Log.e("ExcepcionPDF_image", e.toString());
        }
        // A failed or empty load falls back to the bundled placeholder, so the caller always gets
        // a bitmap to draw.
        if (bm[0] == null) {
            bm[0] = BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_placeholder);
        }
        return Bitmap.createScaledBitmap(bm[0], 200, 150, false);
    }

    private static Bitmap getImageFromVector(Context context, int id, int whidth, int heigth){
        Bitmap bm[]= {
                null
        };

        Glide.with(context).asBitmap().load(id).into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                bm[0] = resource;
            }
        });
        return Bitmap.createScaledBitmap(bm[0], whidth, heigth, false);
    }
}
