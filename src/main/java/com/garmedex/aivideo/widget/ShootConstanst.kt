/*
 * Integer codes for shooting modes, numbered 1 to 17 with no gaps or repeats so each value names
 * one mode; 1 to 3 are the broad kinds, 4 to 10 their sub-modes and 11 to 17 specific car
 * positions.
 */
package com.garmedex.aivideo.widget

object ShootConstanst {

    val shootingStore = 1

    val shootingHumanCar = 2

    val shootingCar = 3

    //车辆外拍
    val shootingCar_outside = 4

    //车辆内饰
    val shootingCar_inside = 5

    //静态人车
    val shootingHumanCar_fixed = 6

    //动态人车
    val shootingHumanCar_move = 7

    //门店外拍
    val shootingStore_outside = 8

    //门店内饰
    val shootingStore_inside = 9

    //门店功能
    val shootingStore_function = 10

    //车辆外拍-车前
    val shootingCar_outside_front = 11

    //车辆外拍-车前45度
    val shootingCar_outside_front_45_point = 12

    //车辆外拍-车右
    val shootingCar_outside_right = 13

    //车辆外拍-车后45度
    val shootingCar_outside_back_45_point = 14

    //车辆外拍-车后
    val shootingCar_outside_back = 15

    //车辆内饰-前排
    val shootingCar_inside_front = 16

    //车辆内饰-后排
    val shootingCar_inside_back = 17

}
