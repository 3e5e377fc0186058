/*
 * Declares an empty class with no fields, so instances carry no data.
 */
package com.garmedex.aivideo.bean

class MedalKnowledgeBean {
}
