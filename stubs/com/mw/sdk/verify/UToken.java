// Stand-in for the channel SDK: the token of a signed-in account.
package com.mw.sdk.verify;

public class UToken {

	private final String open_id;
	private final String token;
	private final String timestamp;
	private final String real_name_info;

	public UToken(String open_id, String token, String timestamp, String real_name_info) {
		this.open_id = open_id;
		this.token = token;
		this.timestamp = timestamp;
		this.real_name_info = real_name_info;
	}

	public String getOpen_id() { return open_id; }
	public String getToken() { return token; }
	public String getTimestamp() { return timestamp; }
	public String getReal_name_info() { return real_name_info; }
}
