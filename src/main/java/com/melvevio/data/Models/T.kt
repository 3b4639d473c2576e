/*
 * Wraps any nullable value with five boolean flags that all start false. Each is-method sets one
 * flag to true and returns the same instance, so calls chain, as in
 * T(x).isTitleSection().isStaggered().
 */
package com.melvevio.data.Models

open class T(
    var tClass: Any?
) {
    var collectionPro:Boolean = false
    var titleSection:Boolean = false
    var collectionRecipeBook:Boolean = false
    var recipePro:Boolean = false
    var spacerstaggered:Boolean = false

    /**
     * Sets collectionPro; no method here resets any flag to false.
     */
    fun isCollection() :T{
        this.collectionPro = true
        return this
    }

    fun isTitleSection() : T{
        this.titleSection = true
        return this
    }

    fun isCollectionRecipeBook() : T{
        this.collectionRecipeBook = true
        return this
    }

    fun isRecipePro() : T{
        this.recipePro = true
        return this
    }

    fun isStaggered() : T{
        this.spacerstaggered = true
        return this
    }
}
