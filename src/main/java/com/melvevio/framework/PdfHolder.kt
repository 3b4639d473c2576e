/*
 * Builds two kinds of A4 PDF with Android's PdfDocument: a recipe cookbook and a shopping list,
 * saved as Cookbook.pdf or ShoppingList.pdf. pdfCookbook keeps its layout state in locals and
 * draws one page per loop pass, in a fixed order: logo; on the first page the image, title, time,
 * portions and description; then two-column ingredients, steps and tips. It closes a page whenever
 * the running y reaches 840. pdfShoppingList shares state through the class fields: createHeader
 * starts each page and resets canvas and positionY, and the loop draws below it.
 */
package com.melvevio.framework

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Typeface
import android.graphics.pdf.PdfDocument
import android.net.Uri
import android.os.Build
import android.util.Log
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import com.melvevio.data.Models.PdfRecipe
import com.melvevio.data.Models.ShoppingListModels
import com.melvevio.data.Models.recipe.Ingredient
import com.melvevio.data.Models.recipe.Recipes
import com.melvevio.data.Models.shopin_list.ShoppingBitmap
import com.renvovel.R
import java.io.File
import java.io.FileOutputStream

/**
 * Holds the mutable drawing state for the shopping list only; pdfCookbook works entirely on locals
 * and never reads these fields.
 */
class PdfHolder {

    /**
     * Text size for each shopping list category name, passed to configurationTitle.
     */
    var defaultSize: Int = 15
    /**
     * Text size for each shopping list item and its checkbox glyph.
     */
    var defaultSizeNormalText = 12
    /**
     * Page number given to the next shopping list page that createHeader starts; it is incremented
     * before each new header so numbering stays sequential.
     */
    var page: Int = 1
    /**
     * Built once per instance and filled page by page by createHeader and pdfShoppingList.
     */
    var shoppingListPDF = PdfDocument()
    var onPaint: Paint = Paint()
    /**
     * Baseline of the next shopping list line; createHeader resets it to 120 and each drawn
     * element moves it down.
     */
    var positionY: Float = 0.0f
    var title: Paint = Paint()
    /**
     * Only a placeholder until createHeader replaces it with the canvas of the started page, so
     * nothing should be drawn on it before that call.
     */
    var canvas: Canvas = Canvas()
    /**
     * Page currently open in shoppingListPDF; finishPage must receive it before createHeader
     * starts another page, because PdfDocument allows only one open page at a time.
     */
    var pages: PdfDocument.Page? = null

    /**
     * Returns a PdfRecipe with a File on versions before Q and a Uri on Q and later, or with both
     * null when saving fails. Each pass of the main loop starts one page. Flags record which
     * sections are finished, and counters hold the next ingredient, step or tip offset, so a
     * section cut off at y 840 resumes on the next page.
     */
    suspend fun pdfCookbook(
        context: Activity,
        recipe: Recipes,
        localIngredient: List<Ingredient>,
        imageBitmap: Bitmap
    ): PdfRecipe {

        //Create a new document

        val pdfDocument = PdfDocument()

        val mContext = context.applicationContext
        // X positions of the two ingredient columns; steps use only the left one.
        var coordinatesx = intArrayOf(26, 318)

        // Characters per line for step and tip text: 530 points wide at size 17 with the regular
        // font.
        val availableCharacters = getAvailableCharacters(
            mContext,
            530,
            "regular",
            17
        )

        // Declaration variables

        var y = 65
        // Local page number for this document; it shadows the class field used by the shopping
        // list.
        var page = 1
        // Lowest baseline reached by a wrapped ingredient in the current row, so the next row
        // starts below it.
        var descriptionY = 0
        var currentColum = 0
        var ingredientCount = 0
        var stepCount = 0
        // Set once every ingredient is drawn; the steps are not laid out until then.
        var layoutIngredients = false
        // Set once every step is drawn; the tips are not laid out until then.
        var layoutPose = false
        // Stays 0 while tips still need drawing; 1 means they are done or absent, which lets the
        // page loop finish.
        var counterTips = 0
        // End offset of the last tip text drawn, kept across passes so the tips resume where the
        // page cut them off.
        var previousTipHeight = 0
        var configurationFinish = false

        // Paint Declaration

        val paintLine = Paint()
        val pointPaint = Paint()
        val pointGreen = Paint()

        // Labels

        val descripcionLabel = mContext.resources.getString(R.string.cookbook_section_pasos_header_label)
        val difficulty = mContext.resources.getString(R.string.cookbook_difficulty)
        val portions = mContext.resources.getString(R.string.cookbook_portions)

        // Each iteration starts a page; it is finished either when y passes 840 or when all three
        // sections are complete.
        while (!configurationFinish) {
            // 595 by 842 points is A4 at 72 points per inch.
            val pageInfo =
                PdfDocument.PageInfo.Builder(
                    595,
                    842,
                    page
                ).create()
            val pdfPage = pdfDocument.startPage(pageInfo)


            val drawCanvas = pdfPage.canvas
            // The logo is drawn on every page, at the top left, scaled to 120 by 34.
            val iconBitmap = getIconResizable(context, R.drawable.empty_logo, 120, 34)
            if (iconBitmap != null) {
                drawCanvas.drawBitmap(iconBitmap, 16f, 8f, pointPaint)
            }

            // First page: image, title, description and ingredients header

            if (page == 1) {
                try {

                    // Recipe
                    if (recipe.image.isEmpty()) {
                        val drawable = getIconResizable(context, R.drawable.ic_placeholder, 200, 150)
                        if (drawable != null) {
                            drawCanvas.drawBitmap(drawable, 16f, 50f, pointPaint)
                        }
                    } else {
                        try {

                            drawCanvas.drawBitmap(imageBitmap, 16f, 50f, pointPaint)
                        } catch (ex: Exception) {
                            Log.e("error", "who? $ex")
                        }
                    }


                    // word Wrap image
                    val title = recipe.htmltitle
                    if (title.isNotEmpty()) {

                        // Characters per title line: 365 points wide at size 18, with the title
                        // drawn at x 225, to the right of the image.
                        val titleSpaceAvailable = getAvailableCharacters(
                            mContext,
                            365,
                            "sourcesansprobold",
                            18
                        )

                        if (title.length < titleSpaceAvailable) {

                            val paint = configurationTitle(context, 18, "sourcesansprobold")
                            if (paint != null) {
                                drawCanvas.drawText(title, 225f, y.toFloat(), paint)

                            }
                        } else {
                            // Draws the title in fixed-size character slices, 20 points apart.
                            // With 20 characters per line and a 45-character title it draws 0 to
                            // 20, 20 to 40 and 40 to 45, then stops once the end index equals the
                            // length.
                            var latestSpaceAvailable = titleSpaceAvailable
                            var previousSpaceAvailable = 0
                            while (true) {
                                val paint = configurationTitle(context, 18, "sourcesansprobold")
                                if (paint != null) {
                                    drawCanvas.drawText(
                                        title,
                                        previousSpaceAvailable,
                                        latestSpaceAvailable,
                                        225f,
                                        y.toFloat(),
                                        paint
                                    )
                                }

                                val nextSpaceAvailable =
                                    if (latestSpaceAvailable + titleSpaceAvailable > title.length) title.length else latestSpaceAvailable + titleSpaceAvailable
                                if (latestSpaceAvailable == title.length) {
                                    break
                                }
                                y += 20
                                previousSpaceAvailable = latestSpaceAvailable
                                latestSpaceAvailable = nextSpaceAvailable
                            }
                        }
                        // Leaves a gap below the title before the description starts.
                        y += 20
                    }

                    // Two icons at y 210, below the image, with the portions text at x 45 and the
                    // time text at x 145 on baseline 225.
                    val layoutImage = getIconResizable(context, R.drawable.cuchillopdf, 22, 18)
                    if (layoutImage != null) {
                        drawCanvas.drawBitmap(layoutImage, 16f, 210f, paintLine)
                    }
                    val layoutPose = getIconResizable(context, R.drawable.ollapdf, 23, 18)
                    if (layoutPose != null) {
                        drawCanvas.drawBitmap(layoutPose, 116f, 210f, paintLine)
                    }

                    //Time label
                    var paint = configurationIngredient(context, 14)
                    if (paint != null) {
                        drawCanvas.drawText(recipe.timestr.toString(), 145f, 225f, paint)
                    }

                    //Portions labels
                    paint = configurationIngredient(context, 14)
                    if (paint != null) {
                        drawCanvas.drawText(
                            "${recipe.portions} ${context.getString(R.string.cookbook_portions)}",
                            45f,
                            225f,
                            paint
                        )
                    }

                } catch (e: Exception) {
                    Log.e("ExcepcionPDF", e.toString())
                }
                try {
                    // HTML markup is removed so only plain text is measured and drawn.
                    var description: String = HtmlCompat.fromHtml(recipe.description, HtmlCompat.FROM_HTML_MODE_LEGACY).toString()
                    if (!description.contains("")) {
                        description += "."
                    }
                    // Splits on periods and puts the period back on each piece, so "A. B" becomes
                    // the lines "A." and " B.".
                    val words = description.split(Regex("\\."))

                    Log.e("description", description)

                    for (word in words) {

                        // Characters per description line: 295 points at size 16, in the column
                        // right of the image.
                        val sentenceSpaceAvailable = getAvailableCharacters(
                            mContext,
                            295,
                            "regular",
                            16
                        )
                        val text = "$word."
                        // Slices of at most sentenceSpaceAvailable characters, 19 points apart. A
                        // 50-character sentence with 30 per line draws 0 to 30, then 30 to 50, and
                        // stops when the end index reaches the length.
                        var latestSpaceAvailable = minOf(sentenceSpaceAvailable, text.length)
                        var previousSpaceAvailable = 0

                        while (latestSpaceAvailable <= text.length) {

                            val paint =
                                configurationTitle(context, 14, "regular")
                            if (paint != null) {
                                drawCanvas.drawText(
                                    text, previousSpaceAvailable,
                                    latestSpaceAvailable, 225f, y.toFloat(), paint
                                )
                            }

                            var nextSpaceAvailable = latestSpaceAvailable + sentenceSpaceAvailable
                            if (nextSpaceAvailable > text.length) {
                                nextSpaceAvailable = text.length
                            }
                            if (latestSpaceAvailable == text.length) {
                                break
                            }
                            y += 19
                            previousSpaceAvailable = latestSpaceAvailable
                            latestSpaceAvailable = nextSpaceAvailable

                        }
                        // Extra gap after each sentence.
                        y += 21
                    }

                } catch (ex: Exception) {
                    Log.e("ExcepcionPDF_desc", ex.toString())
                }
                // When the description ended above 235, y jumps to 260 so the ingredients header
                // clears the icons and labels drawn at 210 to 225. Otherwise the header sits 35
                // below the text.
                if (y < 840)
                    if (y < 235) {
                        y = 260
                    } else {
                        y += 35
                    }
                // Cookbook Ingredients Title

                val paint = configurationTitle(context, 18, "sourcesansprobold")
                if (paint != null) {
                    drawCanvas.drawText(
                        mContext.resources.getString(R.string.chefModeIngredients),
                        16f, y.toFloat(), paint
                    )
                }
                // First ingredient row starts 35 below the ingredients header.
                y += 35
            }


            //content
            if (y < 840 && !layoutIngredients) {
                //sharedpreferences
                val preferences = mContext.getSharedPreferences("mConfiguration", Context.MODE_PRIVATE)
                // smeasure is read here but does not affect the drawing below.
                val smeasure = preferences.getString("smeasure", "original")
                try {

                    // Both values come from the same 292-point, size 17 measure.
                    // previousSpaceAvailable is the length limit above which an ingredient wraps
                    // and also its first slice; latestSpaceAvailable is the length of each later
                    // slice.
                    val latestSpaceAvailable = getAvailableCharacters(
                        mContext,
                        292,
                        "regular",
                        17
                    )
                    val previousSpaceAvailable = getAvailableCharacters(
                        mContext,
                        292,
                        "regular",
                        17
                    )
                    // Continuation pages restart y at 0, so the ingredients are pushed below the
                    // logo.
                    if (page >= 2) {
                        y += 120
                    }
                    descriptionY = 0
                    currentColum = 0

                    // Places ingredients left to right in two columns, then moves down one row. It
                    // stops when the page fills or the list ends.
                    while (true) {
                        if (ingredientCount < localIngredient.size) {
                            var text = localIngredient[ingredientCount].text
                            text = text?.let { HtmlCompat.fromHtml(it, HtmlCompat.FROM_HTML_MODE_LEGACY).toString() }
                            // The leading space separates the text from the checkbox drawn 12
                            // points to its left.
                            val word = " $text"
                            if (previousSpaceAvailable <= word.length) {

                                // Long ingredient: wrapped over several lines in its column
                                val minColumY = y + 15
                                // Worked case with 40 characters per slice and a 95-character
                                // text: 0 to 40, 40 to 80 and 80 to 95, on baselines y, y+15 and
                                // y+30. Each line is indented 10 more, and only the first line
                                // gets a checkbox.
                                var tempX = coordinatesx[currentColum]
                                var tempYcolum = y
                                var start = 0
                                var next = previousSpaceAvailable
                                var enableDrawCheckBox = true

                                // Also stops at the page bottom, so any text below 840 is not
                                // drawn.
                                while (next <= word.length && tempYcolum < 840) {
                                    if (enableDrawCheckBox) {
                                        val icon = getIconResizable(
                                            context, R.drawable.pdfoffcheckbox, 10, 10
                                        )
                                        if (icon != null) drawCanvas.drawBitmap(
                                            icon,
                                            (tempX - 12).toFloat(),
                                            (tempYcolum - 10).toFloat(),
                                            pointPaint
                                        )
                                    }

                                    val end = next
                                    val paint =
                                        configurationIngredient(context, 14)
                                    if (paint != null) {
                                        drawCanvas.drawText(
                                            word, start, end,
                                            tempX.toFloat(), tempYcolum.toFloat(), paint
                                        )
                                    }

                                    next = end + latestSpaceAvailable
                                    if (next > word.length) {
                                        next = word.length
                                    }

                                    tempYcolum += 15
                                    tempX += 10

                                    if (end == word.length) {
                                        break
                                    }
                                    start = end
                                    enableDrawCheckBox = false
                                }

                                // Records how far this column went down, but at least one 15-point
                                // line, so the row below starts clear of the wrapped text.
                                descriptionY = if (minColumY < tempYcolum) tempYcolum else minColumY

                            } else {

                                // A short ingredient takes one line at its column x, with its
                                // checkbox 12 left of and 10 above the baseline.
                                val icon = getIconResizable(
                                    context, R.drawable.pdfoffcheckbox, 10, 10
                                )
                                if (icon != null) drawCanvas.drawBitmap(
                                    icon,
                                    (coordinatesx[currentColum] - 12).toFloat(),
                                    (y - 10).toFloat(), pointPaint
                                )

                                val paint = configurationIngredient(context, 14)
                                if (paint != null) {
                                    drawCanvas.drawText(
                                        word, 0, word.length, coordinatesx[currentColum].toFloat(),
                                        y.toFloat(), paint
                                    )
                                }
                            }

                            // After the right column the row is complete: y moves down 25, or to
                            // descriptionY if a wrapped cell reached lower.
                            if (currentColum >= 1) {
                                y += 25
                                if (y >= 840) {
                                    // Counts the ingredient just drawn before leaving, so the next
                                    // page resumes with the next one.
                                    ingredientCount += 1
                                    break
                                }
                                if (y <= descriptionY) {
                                    y = descriptionY
                                }
                                currentColum = 0
                            } else {
                                currentColum += 1
                            }
                            ingredientCount += 1
                        } else {
                            // Leaves a gap before the steps header and marks the ingredients as
                            // complete.
                            y += 50
                            layoutIngredients = true
                            break
                        }
                    }

                } catch (ex: Exception) {

                }

            }


            // Closes a page that the ingredients filled; the rest of this pass skips steps and
            // tips, and the next pass continues the ingredients.
            if (y >= 840 && !layoutIngredients) {
                pdfDocument.finishPage(pdfPage)
                page++
                y = 0
            }
            // The steps header is drawn on every page where steps are still pending.
            if (layoutIngredients && !layoutPose) {
                val paint = configurationTitle(context, 18, "sourcesansprobold")
                if (paint != null) {
                    drawCanvas.drawText(
                        mContext.resources.getString(R.string.cookbook_section_pasos_header_label),
                        16f, y.toFloat(), paint
                    )
                }
                y+=35
                try {

                    val steps = recipe.steps
                    // Continuation pages add 65 below the header before the first step.
                    if(page >= 2){
                        y+=65
                    }
                    while (stepCount < steps.size) {
                        val text = steps[stepCount].text
                        // True when the step starts on the page. It becomes false when its wrapped
                        // lines run past 840 partway through, so the step is drawn again in full
                        // on the next page.
                        var stepDrawn = y < 840

                        val icon = getIconResizable(context, R.drawable.pdfoffcheckbox, 10, 10)
                        if (icon != null) drawCanvas.drawBitmap(
                            icon, (coordinatesx[0] - 12).toFloat(),
                            (y - 10).toFloat(), pointPaint
                        )

                        // Steps at least availableCharacters long are drawn in slices 20 points
                        // apart in the left column. Shorter steps take one line.
                        if (text?.length!! >= availableCharacters) {
                            var latestSpaceAvailable = availableCharacters
                            var previousSpaceAvailable = 0

                            while (latestSpaceAvailable <= text.length) {

                                val paint2 =
                                    configurationIngredient(context, 14)
                                if (paint2 != null) {
                                    drawCanvas.drawText(
                                        text, previousSpaceAvailable, latestSpaceAvailable,
                                        coordinatesx[0].toFloat(), y.toFloat(), paint2
                                    )
                                }

                                var nextSpaceAvailable =
                                    latestSpaceAvailable + availableCharacters
                                if (nextSpaceAvailable > text.length) {
                                    nextSpaceAvailable = text.length
                                }
                                if (latestSpaceAvailable == text.length) {
                                    break
                                }
                                y += 20

                                // Leaves the wrap loop once the page is full; y still gets the
                                // 30-point gap below, which keeps it at or past 840 so the page
                                // break follows.
                                if (y >= 840) {
                                    stepDrawn = false
                                    break
                                }
                                previousSpaceAvailable = latestSpaceAvailable
                                latestSpaceAvailable = nextSpaceAvailable
                            }
                            y += 30
                        } else {
                            val paint2 =
                                configurationIngredient(context, 14)
                            if (paint2 != null) {
                                drawCanvas.drawText(
                                    text, 0, text.length, coordinatesx[0].toFloat(),
                                    y.toFloat(), paint2
                                )
                            }
                            y += 20
                        }
                        // Ends the page. A step counts as done only if it was fully drawn;
                        // otherwise stepCount still points at it.
                        if (y >= 840) {
                            if (stepDrawn) stepCount += 1
                            break
                        }
                        stepCount += 1
                    }
                    // Steps complete: the tips can start, on this page if room remains.
                    if (stepCount >= steps.size) {
                        layoutPose = true
                    }
                } catch (ex: Exception) {
                    Log.e("PDFStepsExecpcion", ex.toString())
                }

            }
            // While steps are pending, a full page is closed here. y restarts at 0 so the next
            // pass can add its own top offsets.
            if (y >= 840) {
                // A page filled by steps is closed here only while steps remain; once they are
                // complete the closing is done at the end of the pass.
                if (layoutIngredients && !layoutPose) {
                    pdfDocument.finishPage(pdfPage)
                    page++
                    y = 0
                }
            }
            if (layoutIngredients && layoutPose) {
                // Tips
                val recipeTipsHeight = recipe.tips
                // A null or empty tips text marks the tips as done, so the document can finish
                // without a tips section.
                if (recipeTipsHeight != null) {
                    if (recipeTipsHeight.isEmpty() && counterTips == 0) {
                        counterTips = 1
                    }
                } else {
                    counterTips = 1
                }
            }

            // Tips are drawn only after ingredients and steps are done, and only while counterTips
            // is still 0.
            if (counterTips == 0 && layoutIngredients && layoutPose) {
                val recipeTipsHeight = recipe.tips
                if(recipeTipsHeight!= null){
                    if (recipeTipsHeight.isNotEmpty()) {
                        // A failure while drawing leaves the tips pending
                        try {

                            // Header 35 below the last content, then the text 35 below the header.
                            y+=35
                            var paint =  configurationTitle(context, 18, "sourcesansprobold")
                            if(paint!=null){
                                drawCanvas.drawText(mContext.resources.getString(R.string.tipsinRecipe),  16f, y.toFloat(), paint)
                            }

                            y+=35
                            // Short tips take one line at x 16. Longer ones continue from
                            // previousTipHeight, so a later page picks up the text where the
                            // previous page stopped.
                            if (recipeTipsHeight.length < availableCharacters) {
                                paint = configurationIngredient(context, 14)
                                if (paint != null) {
                                    drawCanvas.drawText(
                                        recipeTipsHeight,
                                        16f, y.toFloat(), paint
                                    )
                                }
                            } else {
                                // Example with 100 characters per line, 250 characters of text and
                                // previousTipHeight 0: it draws 0 to 100, 100 to 200 and 200 to
                                // 250, 19 points apart, then stores 250 and stops.
                                var tipHeight = minOf(previousTipHeight + availableCharacters, recipeTipsHeight.length)
                                while (true) {
                                    if (tipHeight > recipeTipsHeight.length) {
                                        break
                                    }
                                    // The page is full, so the loop stops before drawing.
                                    // previousTipHeight keeps the last drawn end for the next
                                    // page.
                                    if (y >= 840) {
                                        break
                                    }
                                    paint = configurationIngredient(context, 14)
                                    if (paint != null) {
                                        drawCanvas.drawText(
                                            recipeTipsHeight,
                                            previousTipHeight,
                                            tipHeight,
                                            16f,
                                            y.toFloat(),
                                            paint
                                        )
                                    }
                                    var nextSpaceAvailable =
                                        tipHeight + availableCharacters
                                    if (nextSpaceAvailable > recipeTipsHeight.length) {
                                        nextSpaceAvailable = recipeTipsHeight.length
                                    }
                                    if (tipHeight == recipeTipsHeight.length) {
                                        previousTipHeight = tipHeight
                                        break
                                    }
                                    y += 19
                                    previousTipHeight = tipHeight
                                    tipHeight = nextSpaceAvailable
                                }
                            }
                            // Tips count as done only if they ended above the page bottom;
                            // otherwise the next pass draws them again, starting from
                            // previousTipHeight.
                            if (y < 840) counterTips = 1
                        } catch (ex: Exception) {
                        }
                    }
                }
            }
            // All sections are done: the last page is closed and the loop ends. Otherwise a full
            // page is closed and y restarts at 0 for the next pass.
            if (layoutIngredients && layoutPose && counterTips != 0) {
                pdfDocument.finishPage(pdfPage)
                configurationFinish = true
            } else if (y >= 840) {
                pdfDocument.finishPage(pdfPage)
                page++
                y = 0
            }
        }

        var file: File? = null
        var uri: Uri? = null
        //Write the document content
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            try {
                uri =
                    StorangedUtils().createMediaStorePDF(
                        context, "Cookbook.pdf",
                        StorangedUtils.MIME_TYPE_APPLICATION_PDF, pdfDocument, false, null
                    )
            } catch (ex:Exception){
                Log.e("Errorapi>29", ex.toString())
            }

        }else{
            // Before Q the PDF goes to a pdf folder under the app directory, and any older
            // Cookbook.pdf there is deleted first.
            val filePath =
                MelvevioUtils.getAppDirectory().toString() + File.separator + "pdf" + File.separator
            val fileStorage = File(filePath)
            if (!fileStorage.exists()) {
                fileStorage.mkdirs()
            }
            file = File(fileStorage, "Cookbook.pdf")
            if (file.exists()) {
                Log.e("borrado", "ok")
                file.delete()
            }
            try {
                // use closes the stream even if writeTo throws; on failure file is set to null so
                // the caller gets no partial file.
                FileOutputStream(file).use { pdfDocument.writeTo(it) }
            } catch (ex: Exception) {
                Log.e("yagora", ex.toString())
                file = null
            }
            try {
                pdfDocument.close()
            } catch (ex: Exception) {
                Log.e("closed", ex.toString())
            }
        }

        // On a given Android version only one of file and uri is ever set; both are null when
        // saving failed.
        return PdfRecipe(file, uri)
    }


    /**
     * The loop body runs once, since configurationFinish is set at its end. Pages are started by
     * createHeader and closed whenever positionY reaches 800, with the document and page state
     * held in the class fields.
     */
    fun pdfShoppingList(
        context: Context,
        currentList: List<ShoppingListModels.ShoppingElementList>,
        imageList: List<ShoppingBitmap>
    ): PdfRecipe {
        var configurationFinish = false
        while (!configurationFinish) {

            // Add Header
            createHeader(context)

            for (list in currentList) {

                // get image
                val bitmap = nameWithImage(list.name, imageList)
                if (bitmap != null) {
                    this.canvas.drawBitmap(bitmap, 15f, positionY, onPaint)

                    this.canvas.drawText(
                        list.name.uppercase(),
                        87f,
                        positionY + 30,
                        configurationTitle(context, defaultSize, "sourcesansprobold")!!
                    )
                    positionY += 70.0f

                } else {
                    this.canvas.drawText(
                        list.name.uppercase(),
                        60f,
                        positionY,
                        configurationTitle(context, defaultSize, "sourcesansprobold")!!
                    )
                    positionY += 10.0f

                }

                // Separator line across the page, 10 points from each edge, under the category
                // name.
                this.canvas.drawLine(
                    10.0f,
                    positionY,
                    this.canvas.width.toFloat() - 10f,
                    positionY,
                    configurationLine()!!
                )

                // Puts 40 points between the separator and the first item.
                positionY += 10
                positionY += 30.0f


                list.listIngredients.forEach {
                    this.canvas.drawText(
                        it.name ?: "",
                        37.0f,
                        positionY,
                        configurationIngredient(
                            context,
                            defaultSizeNormalText
                        )!!
                    )
                    // Draws the escaped glyph at x 20, left of the item name at x 37, on the same
                    // baseline.
                    this.canvas.drawText(
                        " \u25A1",
                        20.0f,
                        positionY,
                        configurationIngredient(
                            context,
                            defaultSizeNormalText
                        )!!
                    )

                    positionY += 20.0f

                    // Page break inside a category: the full page is closed, and createHeader
                    // starts the next one with positionY back at 120.
                    if (positionY >= 800.0f) {
                        shoppingListPDF.finishPage(pages)
                        this.page += 1;
                        createHeader(context)
                    }
                }

                // 30-point gap after each category, followed by the same page-break check.
                positionY += 30.0f

                if (positionY >= 800.0f) {
                    shoppingListPDF.finishPage(pages)
                    this.page += 1;
                    createHeader(context)
                }


            }
            // Closes the page that is open after the last category; a failure is only logged, and
            // saving still goes ahead.
            try {
                shoppingListPDF.finishPage(pages)
            } catch (ex: Exception) {
                Log.e("finish", "ShoppingList")
            }
            configurationFinish = true


        }
        var file: File? = null
        var uri: Uri? = null
        //Write the document content
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            try {
                uri =
                    StorangedUtils().createMediaStorePDF(
                        context, "ShoppingList.pdf",
                        StorangedUtils.MIME_TYPE_APPLICATION_PDF, shoppingListPDF, false, null
                    )
            } catch (ex: Exception) {
                Log.e("Errorapi>29", ex.toString())
            }


        } else {
            // Same save path as the cookbook, but for ShoppingList.pdf; the document is closed
            // after writing on this path.
            val filePath =
                MelvevioUtils.getAppDirectory().toString() + File.separator + "pdf" + File.separator
            val fileStorage = File(filePath)
            if (!fileStorage.exists()) {
                fileStorage.mkdirs()
            }
            file = File(fileStorage, "ShoppingList.pdf")
            if (file.exists()) {
                Log.e("borrado", "ok")
                file.delete()
            }
            try {
                FileOutputStream(file).use { shoppingListPDF.writeTo(it) }
            } catch (ex: Exception) {
                Log.e("yagora", ex.toString())
                file = null
            }
            try {
                shoppingListPDF.close()
            } catch (ex: Exception) {
                Log.e("closed", ex.toString())
            }
        }

        return PdfRecipe(file, uri)
    }

    /**
     * Returns the bitmap of the first entry whose name equals the category name exactly, or null
     * when none matches.
     */
    private fun nameWithImage(name: String, imageList: List<ShoppingBitmap>): Bitmap? {

        imageList.forEach {
            if (it.name == name) {
                return it.bitmap
            }
        }
        return null
    }

    /**
     * Starts a new A4 page numbered by the page field, points canvas and pages at it, draws the
     * logo and header text, and resets positionY. Any previous page must already be finished,
     * because PdfDocument throws if a page is started while another is open.
     */
    private fun createHeader(context: Context) {
        this.onPaint = Paint()
        this.title = Paint()
        // Create an image into the bitmap
        val bitmap =
            BitmapFactory.decodeResource(context.resources, R.drawable.icon_kiwinotification)
        // The logo is scaled to exactly 40 by 40, whatever its original aspect ratio.
        val bitmapScaled = Bitmap.createScaledBitmap(bitmap, 40, 40, false)

        val wholeheight = 842
        val wholeWidth = 595
        // Create an A4 size page information
        val pageInfo = PdfDocument.PageInfo.Builder(
            wholeWidth,
            wholeheight, page
        ).create()
        // A4 page assignment to PDF document
        this.pages = this.shoppingListPDF.startPage(pageInfo)
        // Set up the canvas for writing the content on the PDF
        this.canvas = this.pages?.canvas as Canvas
        this.canvas.drawBitmap(bitmapScaled, 4f, 8f, onPaint)
        this.title.typeface = Typeface.create(Typeface.DEFAULT, Typeface.NORMAL)
        this.title.textSize = 24.0f
        this.title.color = ContextCompat.getColor(context, R.color.greenColor)
        // Draw the text on the canvas
        this.canvas.drawText("Lista del Súper", 55.0f, 40.0f, this.title)

        // Sets the first content baseline to 120, below the 40-point header.
        this.positionY = 120.0f // This setting is for the top part of the page

    }

    /**
     * Estimates how many characters fit in a width by dividing it by the font's bottom metric plus
     * one. If bottom were 4.0, 530 points would give 530 / 5.0 = 106 characters. The result is
     * truncated toward zero.
     */
    private fun getAvailableCharacters(
        context: Context,
        spaceAvalible: Int,
        font: String,
        sizeFont: Int
    ): Int {
        val paint = Paint()
        paint.typeface = FontFactory.getFonts(context, font)
        paint.textSize = sizeFont.toFloat()
        val fontMetrics = paint.fontMetrics
        val bottomOfYText = fontMetrics.bottom
        return (spaceAvalible / (bottomOfYText + 1)).toInt()
    }

    /**
     * Decodes the drawable resource and scales it to exactly the given size, without keeping the
     * aspect ratio. A new bitmap is decoded on each call.
     */
    private fun getIconResizable(
        activity: Activity,
        resource: Int,
        whidth: Int,
        heigth: Int
    ): Bitmap? {
        val bitmap = BitmapFactory.decodeResource(activity.resources, resource)
        return Bitmap.createScaledBitmap(bitmap, whidth, heigth, false)
    }

    /**
     * Builds a new green, left-aligned Paint with the named font and size for headings; each call
     * allocates its own instance.
     */
    private fun configurationTitle(context: Context, size: Int, font: String): Paint? {
        val paint: Paint? = Paint()
        paint!!.textAlign = Paint.Align.LEFT
        paint.typeface = FontFactory.getFonts(context, font)
        paint.color = ContextCompat.getColor(context, R.color.greenColor)
        paint.textSize = size.toFloat()
        return paint
    }

    /**
     * Same as configurationTitle but always uses the regular font and the gray color, for body
     * text.
     */
    private fun configurationIngredient(activity: Context, size: Int): Paint? {
        val paint: Paint? = Paint()
        paint!!.textAlign = Paint.Align.LEFT
        paint.typeface = FontFactory.getFonts(activity.applicationContext, "regular")
        paint.textSize = size.toFloat()
        paint.color = activity.resources.getColor(R.color.grayColor)
        return paint
    }

    /**
     * Thin gray stroke used for the shopping list separators.
     */
    private fun configurationLine(): Paint? {
        val paint: Paint? = Paint()
        paint!!.color = Color.GRAY
        paint.strokeWidth = 0.1f
        return paint
    }

}
