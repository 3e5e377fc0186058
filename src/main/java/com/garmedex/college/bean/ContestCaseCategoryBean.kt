/*
 * Groups non-null lists of Category and Series entries; neither list may be null.
 */
package com.garmedex.college.bean

class ContestCaseCategoryBean(val categoryList: List<Category>,
                              val seriesList: List<Series>)
