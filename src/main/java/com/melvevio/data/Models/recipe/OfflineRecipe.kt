/*
 * Converts recipe models to and from org.json objects, so a recipe can be stored offline and
 * rebuilt later. Recipes.toJSONObject walks the model from the top down and hands client data,
 * images, ingredients, nutrients and steps to their own converters. JSONObject.toRecipe reverses
 * this through matching readers such as toClientData, toListImages and toVideo. Key names are the
 * only contract between the two directions, so renaming a key on one side means renaming it on the
 * other. Readers use getInt, getString and getJSONArray, which throw JSONException when a key is
 * missing, except for keys first checked with isNull, which fall back to defaults.
 */
package com.melvevio.data.Models.recipe

import com.melvevio.data.Models.Video
import org.json.JSONArray
import org.json.JSONObject

/**
 * A null difficulty or level is stored as -1 and a null review as "0", so the reader's getInt and
 * getString find a value. Materials, product and recommended are always written empty rather than
 * copied. In org.json, put with a null value removes the key, so a null video or tips leaves no
 * entry, and toRecipe reads that back as null through isNull.
 */
fun Recipes.toJSONObject(): JSONObject {
    return JSONObject()
        .put("classification", classification)
        .put("classificationname", classificationname)
        .put("classificationpath", classificationpath)
        .put("client", client)
        .put("clientdata", clientdata.toJSONObject())
        .put("cooked", cooked)
        .put("cooktime", cooktime)
        .put("cooktimestr", cooktimestr)
        .put("cuisinename", cuisinename)
        .put("description", description)
        .put("device", device)
        .put("difficulty", difficulty ?: -1)
        .put("favorites", favorites)
        .put("htmltitle", htmltitle)
        .put("image", image)
        .put("images", images.toJSONArray())
        .put("ingredients", ingredients.ingredientsToJSONArray())
        .put("key", key)
        .put("keywords", keywords)
        .put("language", language)
        .put("level", level ?: -1)
        .put("link", link)
        .put("materials", JSONArray())
        .put("metadescription", metadescription)
        .put("name", name)
        .put("nutrients", nutrients.nutrientToJSONArray())
        .put("path", path)
        .put("portions", portions)
        .put("prating", prating)
        .put("presentation", presentation)
        .put("product", JSONObject())
        .put("published", published)
        .put("rating", rating)
        .put("recommended", JSONObject())
        .put("review", review ?: "0")
        .put("revised", revised)
        .put("status", status)
        .put("steps", steps.stepToJSONArray())
        .put("time", time)
        .put("timestr", timestr)
        .put("tips", tips)
        .put("titleh1", titleh1)
        .put("totaltime", totaltime)
        .put("totaltimestr", totaltimestr)
        .put("video", video?.toJsonObject())
        .put("view", view)
        .put("imagenInfoNutricional", imagenInfoNutricional)
}

/**
 * The receiver is nullable so a missing author still yields an object: null gives an empty
 * JSONObject, which toRecipe turns back into null by checking length() > 0.
 */
fun Clientdata?.toJSONObject(): JSONObject {
    return JSONObject().apply {
        if (this@toJSONObject!= null) {
            put("avatar", this@toJSONObject.avatar)
            put("ckey", this@toJSONObject.ckey)
            put("experience", this@toJSONObject.experience)
            put("firstname", this@toJSONObject.firstname)
            put("lastname", this@toJSONObject.lastname)
            put("path", this@toJSONObject.path)
            put("speciality", this@toJSONObject.speciality)
        }
    }
}

/**
 * Keeps list order, with each image becoming one element through Image.toJSONObject; an empty list
 * gives an empty array.
 */
fun List<Image>.toJSONArray(): JSONArray {
    return JSONArray().apply {
        this@toJSONArray.forEach {
            put(it.toJSONObject())
        }
    }
}

/**
 * A null clientdata removes the key, and toImage reads the missing key back as null through
 * isNull.
 */
fun Image.toJSONObject(): JSONObject {
    return JSONObject()
        .put("client", client)
        .put("clientdata", clientdata?.toJSONObject())
        .put("ikey", ikey)
        .put("image", image)
}

/**
 * Each ingredient becomes one element in list order, written by Ingredient.toJSONObject.
 */
fun List<Ingredient>.ingredientsToJSONArray(): JSONArray {
    return JSONArray().apply {
        this@ingredientsToJSONArray.forEach {
            put(it.toJSONObject())
        }
    }
}

fun Ingredient.toJSONObject(): JSONObject {
    return JSONObject()
        .put("ikey", ikey)
        .put("text", text)
}

fun List<Nutrient>.nutrientToJSONArray(): JSONArray {
    return JSONArray().apply {
        this@nutrientToJSONArray.forEach {
            put(it.toJSONObject())
        }
    }
}

/**
 * A null percent drops out of the object, and toNutrient restores it as null; order and
 * quantity100 must hold values for the reader to succeed.
 */
fun Nutrient.toJSONObject(): JSONObject {
    return JSONObject()
        .put("daily", daily)
        .put("metric", metric)
        .put("name", name)
        .put("nkey", nkey)
        .put("order", order)
        .put("percent", percent)
        .put("quantity100", quantity100)
}

/**
 * Steps are written in list order, so the step sequence survives the round trip through
 * toListSteps.
 */
fun List<Step>.stepToJSONArray(): JSONArray {
    return JSONArray().apply {
        this@stepToJSONArray.forEach {
            put(it.toJSONObject())
        }
    }
}

fun Step.toJSONObject(): JSONObject {
    return JSONObject()
        .put("skey", skey)
        .put("text", text)
}

/**
 * Writes the five fields that toClientDataX reads back; this shape has no experience or speciality
 * keys.
 */
fun ClientdataX.toJSONObject(): JSONObject {
    return JSONObject()
        .put("avatar", avatar)
        .put("ckey", ckey)
        .put("firstname", firstname)
        .put("lastname", lastname)
        .put("path", path)
}

/**
 * Throws JSONException when a required key is missing or has the wrong type, for example an object
 * with no "name". Only keys guarded by isNull, which is true for both absent keys and JSON null,
 * fall back to defaults: -1 for key, 0 for cooked and revised, and "" for keywords and path.
 * Materials comes back empty, and product and recommended come back as "", whatever was stored.
 */
fun JSONObject.toRecipe(): Recipes {
    return Recipes(
        classification = getInt("classification"),
        classificationname = getString("classificationname"),
        classificationpath = getString("classificationpath"),
        client = getInt("client"),
        clientdata = optJSONObject("clientdata")?.takeIf { it.length() > 0 }?.toClientData(),
        cooked = if(isNull("cooked")) 0 else getInt("cooked"),
        cooktime = getInt("cooktime"),
        cooktimestr = getString("cooktimestr"),
        cuisinename = getString("cuisinename"),
        description = getString("description"),
        device = getString("device"),
        difficulty = getInt("difficulty"),
        favorites = getInt("favorites"),
        htmltitle = getString("htmltitle"),
        image = getString("image"),
        images = getJSONArray("images").toListImages().toMutableList(),
        ingredients = getJSONArray("ingredients").toListIngredients().toMutableList(),
        key = if(isNull("key")) -1 else getInt("key"),
        keywords = if (isNull("keywords")) "" else getString("keywords"),
        language = getString("language"),
        level = getInt("level"),
        link = getString("link"),
        materials = arrayListOf(),
        metadescription = getString("metadescription"),
        name = getString("name"),
        nutrients= getJSONArray("nutrients").toListNutrient().toMutableList(),
        path = if(isNull("path"))"" else getString("path"),
        portions = getInt("portions"),
        prating = getString("prating"),
        presentation = getString("presentation"),
        product = "",
        published = getString("published"),
        rating = getString("rating"),
        recommended = "",
        review = getString("review"),
        revised = if(isNull("revised")) 0 else getInt("revised"),
        status = getInt("status"),
        steps = getJSONArray("steps").toListSteps().toMutableList(),
        time = getInt("time"),
        timestr = getString("timestr"),
        tips = if (isNull("tips")) null else getString("tips"),
        titleh1 = getString("titleh1"),
        totaltime = getInt("totaltime"),
        totaltimestr = getString("totaltimestr"),
        video = if(isNull("video")) null else getJSONObject("video").toVideo(),
        view = getInt("view"),
        imagenInfoNutricional = if(isNull("imagenInfoNutricional")) null else getString("imagenInfoNutricional"),
    )
}

/**
 * Avatar, ckey, firstname and lastname are required. Experience, path and speciality become ""
 * when absent or null, so a Clientdata written with nulls in those fields reads back with empty
 * strings, not null.
 */
fun JSONObject.toClientData(): Clientdata {
    return Clientdata(
        avatar = getString("avatar"),
        ckey = getInt("ckey"),
        experience = if(isNull("experience")) "" else getString("experience"),
        firstname = getString("firstname"),
        lastname= getString("lastname"),
        path= if(isNull("path")) "" else getString("path"),
        speciality = if (isNull("speciality")) "" else getString("speciality")
    )
}

/**
 * Reads elements by index from 0 to length() - 1 into a new list in the same order; an element
 * that is not an object makes getJSONObject throw.
 */
fun JSONArray.toListImages(): List<Image> {
    return (0 until this.length()).map {
        this.getJSONObject(it).toImage()
    }
}

/**
 * Clientdata is null when the key is absent or JSON null, matching how Image.toJSONObject drops a
 * null value.
 */
fun JSONObject.toImage(): Image {
    return Image(
        client = getInt("client"),
        clientdata = if (isNull("clientdata")) null else getJSONObject("clientdata").toClientDataX(),
        ikey = getInt("ikey"),
        image = getString("image")
    )
}

/**
 * Path defaults to "" when absent; a missing avatar, ckey, firstname or lastname makes getString
 * or getInt throw.
 */
fun JSONObject.toClientDataX(): ClientdataX {
    return ClientdataX(
        avatar = getString("avatar") ?: "",
        ckey = getInt("ckey"),
        firstname = getString("firstname") ?: "",
        lastname = getString("lastname") ?: "",
        path = if(isNull("path")) "" else getString("path")
    )
}

fun JSONArray.toListIngredients(): List<Ingredient> {
    return (0 until this.length()).map {
        this.getJSONObject(it).toIngredient()
    }
}

/**
 * Text stays null when missing, while toStep substitutes an empty string for the same case.
 */
fun JSONObject.toIngredient(): Ingredient {
    return Ingredient(
        ikey = getInt("ikey"),
        text = if (isNull("text")) null else getString("text")
    )
}

fun JSONArray.toListNutrient(): List<Nutrient> {
    return (0 until this.length()).map {
        this.getJSONObject(it).toNutrient()
    }
}

/**
 * Only order and quantity100 are required. The string fields default to "" and percent defaults to
 * null, so a nutrient written with a null percent reads back unchanged.
 */
fun JSONObject.toNutrient(): Nutrient {
    return Nutrient(
        daily = if (isNull("daily"))"" else getString("daily") ,
        metric = if (isNull("metric"))"" else getString("metric") ,
        name = if (isNull("name"))"" else getString("name") ,
        nkey = if (isNull("nkey"))"" else getString("nkey") ,
        order = getInt("order"),
        percent = if (isNull("percent")) null else getDouble("percent"),
        quantity100 = getDouble("quantity100"),
    )
}

/**
 * Builds one Step per array element in index order, preserving the written sequence.
 */
fun JSONArray.toListSteps(): List<Step> {
    return (0 until this.length()).map {
        this.getJSONObject(it).toStep()
    }
}

/**
 * Skey falls back to -1 and text to "" when absent or null.
 */
fun JSONObject.toStep(): Step {
    return Step(
        skey = if(isNull("skey")) -1 else getInt("skey"),
        text = if(isNull("text")) "" else getString("text")
    )
}

/**
 * Reads the object stored under "video". Description is required, while height, width and key
 * default to -1 and the other string fields default to "".
 */
fun JSONObject.toVideo(): Video {
    return Video(
        description = getString("description"),
        height = if(isNull("height"))-1 else getInt("height"),
        key = if(isNull("key")) -1 else getInt("key"),
        name = if (isNull("name")) "" else getString("name"),
        player = if(isNull("player")) "" else getString("player"),
        thumb = if(isNull("thumb")) "" else getString("thumb"),
        videoid = if(isNull("videoid")) "" else getString("videoid"),
        width = if (isNull("width"))-1 else getInt("width")
    )
}
