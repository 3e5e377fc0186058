/*
 * Mirrors Main but types its backup list as List<Url>, so primary and backups share one type;
 * fields are declared together above their accessors and the list is held by reference.
 */
package com.bytedance.live.sdk.player.model.vo.generate;

import java.util.List;

public class MainV2 {
	private String VCodec;
    private String Size;
	private Url Url;
	private List<Url> BackupUrl;
	public void setVCodec(String VCodec) {
		this.VCodec = VCodec;
	}
	public String getVCodec() {
		return VCodec;
	}
	public void setSize(String Size) {
		this.Size = Size;
	}
	public String getSize() {
		return Size;
	}
	public void setUrl(Url Url) {
		this.Url = Url;
	}
	public Url getUrl() {
		return Url;
	}
	public void setBackupUrl(List<Url> BackupUrl) {
		this.BackupUrl = BackupUrl;
	}
	public List<Url> getBackupUrl() {
		return BackupUrl;
	}

}
