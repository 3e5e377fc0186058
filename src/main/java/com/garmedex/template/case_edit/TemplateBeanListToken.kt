package com.garmedex.template.case_edit

import com.garmedex.template.bean.TemplateBean
import com.google.gson.reflect.TypeToken

/**
 * Gson type token for deserializing a list of [TemplateBean].
 */
private class TemplateBeanListToken : TypeToken<List<TemplateBean>>()
