/*
 * Holds one recipe as a plain mutable data holder: a numeric id, a double rating, a boolean video
 * flag and ten string fields, each with a getter and setter, plus constants naming a table and its
 * columns. Nothing is validated or derived, so every value is returned exactly as it was stored.
 */
package com.melvevio.Entities;

public class DataRecipe {

    public static final String TABLE_NAME = "Cookbook";
    public static final String COLUMN_NAME = "Recipe";
    public static final String COLUMN_ID= "_id";
    /**
     * The id is public yet also has getId and setId; the full constructor never sets it, so it
     * stays 0 until assigned.
     */
    public long id;
    private String imageRecipe;
    private String nameRecipe;
    /**
     * No range is enforced, so any double, including a negative value, is stored as given.
     */
    private double raitingRecipe;
    private String cheff;
    private String recipeKey;
    /**
     * This flag is set on its own and is not derived from recipeVideo or uriVideo, so callers must
     * keep them in step.
     */
    private boolean hasVideo;
    private String recipeContent;
    private String recipeImages;
    private String recipeVideo;
    private String recipeMeasures;
    private String uriImages;
    /**
     * Unlike the other fields, this one is public, so it can be changed without going through
     * setUriVideo.
     */
    public String uriVideo;

    public String getRecipeContent() {
        return recipeContent;
    }

    public void setRecipeContent(String recipeContent) {
        this.recipeContent = recipeContent;
    }

    public String getRecipeImages() {
        return recipeImages;
    }

    public void setRecipeImages(String recipeImages) {
        this.recipeImages = recipeImages;
    }

    public String getRecipeVideo() {
        return recipeVideo;
    }

    public void setRecipeVideo(String recipeVideo) {
        this.recipeVideo = recipeVideo;
    }

    public String getRecipeMeasures() {
        return recipeMeasures;
    }

    public void setRecipeMeasures(String recipeMeasures) {
        this.recipeMeasures = recipeMeasures;
    }

    public String getUriImages() {
        return uriImages;
    }

    public void setUriImages(String uriImages) {
        this.uriImages = uriImages;
    }

    public String getUriVideo() {
        return uriVideo;
    }

    public void setUriVideo(String uriVideo) {
        this.uriVideo = uriVideo;
    }

    public String getRecipeKey() {
        return recipeKey;
    }

    public void setRecipeKey(String recipeKey) {
        this.recipeKey = recipeKey;
    }

    public String getImageRecipe() {
        return imageRecipe;
    }

    public void setImageRecipe(String imageRecipe) {
        this.imageRecipe = imageRecipe;
    }

    public String getNameRecipe() {
        return nameRecipe;
    }

    public void setNameRecipe(String nameRecipe) {
        this.nameRecipe = nameRecipe;
    }

    public double getRaitingRecipe() {
        return raitingRecipe;
    }

    public void setRaitingRecipe(double raitingRecipe) {
        this.raitingRecipe = raitingRecipe;
    }

    public String getCheff() {
        return cheff;
    }

    public void setCheff(String cheff) {
        this.cheff = cheff;
    }

    public boolean isHasVideo() {
        return hasVideo;
    }

    public void setHasVideo(boolean hasVideo) {
        this.hasVideo = hasVideo;
    }
    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    /**
     * Leaves id at 0, the rating at 0.0, hasVideo false and every string null.
     */
    public DataRecipe(){}

    /**
     * Takes every field except id, in declaration order: the rating is the third argument and
     * hasVideo the sixth. Because most parameters are strings, swapping two of them still
     * compiles.
     */
    public DataRecipe(String imageRecipe, String nameRecipe, double raitingRecipe, String cheff, String recipeKey, boolean hasVideo, String recipeContent, String recipeImages, String recipeVideo, String recipeMeasures, String uriImages, String uriVideo) {
        this.imageRecipe = imageRecipe;
        this.nameRecipe = nameRecipe;
        this.raitingRecipe = raitingRecipe;
        this.cheff = cheff;
        this.recipeKey = recipeKey;
        this.hasVideo = hasVideo;
        this.recipeContent = recipeContent;
        this.recipeImages = recipeImages;
        this.recipeVideo = recipeVideo;
        this.recipeMeasures = recipeMeasures;
        this.uriImages = uriImages;
        this.uriVideo = uriVideo;
    }
}
