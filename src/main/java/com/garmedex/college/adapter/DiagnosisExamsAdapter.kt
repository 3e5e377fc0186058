package com.garmedex.college.adapter

//图片
const val PICTURE = 1

//文字
const val TEXT = 2
