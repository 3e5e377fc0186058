/*
 * Describes one stream variant by codec and size strings, a primary Url and a list of BackupUrl
 * entries. The list is stored by reference, so changes made through the returned list reach this
 * object.
 */
package com.bytedance.live.sdk.player.model.vo.generate;

import java.util.List;

public class Main {

	private String VCodec;
	public void setVCodec(String VCodec) {
		this.VCodec = VCodec;
	}
	public String getVCodec() {
		return VCodec;
	}
	private String Size;
	public void setSize(String Size) {
		this.Size = Size;
	}
	public String getSize() {
		return Size;
	}
	private Url Url;
	public void setUrl(Url Url) {
		this.Url = Url;
	}
	public Url getUrl() {
		return Url;
	}
	private List<BackupUrl> BackupUrl;
	public void setBackupUrl(List<BackupUrl> BackupUrl) {
		this.BackupUrl = BackupUrl;
	}
	public List<BackupUrl> getBackupUrl() {
		return BackupUrl;
	}

}
