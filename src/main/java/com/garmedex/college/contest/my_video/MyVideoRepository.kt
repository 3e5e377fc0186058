/*
 * Has no members; the @Inject constructor lets an injector create it.
 */
package com.garmedex.college.contest.my_video

import javax.inject.Inject

class MyVideoRepository @Inject constructor()
