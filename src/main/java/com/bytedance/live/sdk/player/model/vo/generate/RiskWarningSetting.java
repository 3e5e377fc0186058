/*
 * Holds a risk warning's enable flag and its title, content and button text as a mutable bean with
 * no validation.
 */
package com.bytedance.live.sdk.player.model.vo.generate;

public class RiskWarningSetting {

    /**
     * The enable flag is an int, not a boolean, and the three text fields are stored whatever its
     * value is, so callers must check the flag before showing them.
     */
    private int IsRiskWarningEnable;
    private String RiskWarningTitle;
    private String RiskWarningContent;
    private String RiskWarningButtonText;

    public void setIsRiskWarningEnable(int IsRiskWarningEnable) {
        this.IsRiskWarningEnable = IsRiskWarningEnable;
    }

    public int getIsRiskWarningEnable() {
        return IsRiskWarningEnable;
    }

    public void setRiskWarningTitle(String RiskWarningTitle) {
        this.RiskWarningTitle = RiskWarningTitle;
    }

    public String getRiskWarningTitle() {
        return RiskWarningTitle;
    }

    public void setRiskWarningContent(String RiskWarningContent) {
        this.RiskWarningContent = RiskWarningContent;
    }

    public String getRiskWarningContent() {
        return RiskWarningContent;
    }

    public void setRiskWarningButtonText(String RiskWarningButtonText) {
        this.RiskWarningButtonText = RiskWarningButtonText;
    }

    public String getRiskWarningButtonText() {
        return RiskWarningButtonText;
    }
}
