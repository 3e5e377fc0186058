package com.garmedex.aivideo;

/**
 * DataBinding触发类
 */
public class DataBindingTriggerClass {
}
