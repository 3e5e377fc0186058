package lanrorex.fhl_library.camera_cv.beauty

import lanrorex.fhl_library.camera_cv.model.EffectType

/**
 * The beauty effect data of the camera screen, for one effect type of the effect SDK.
 */
class EffectDataManager(val effectType: EffectType)
