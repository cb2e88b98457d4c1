// Stand-in for the channel SDK: the order that the game asks it to bill.
package com.mw.sdk;

public class PayParams {

	private int buyNum;
	private double price;
	private int ratio;
	private String extension, productId, productName, productDesc, roleId, roleLevel, roleName, serverId, serverName, vip, cpOrderID;

	public void setBuyNum(int buyNum) { this.buyNum = buyNum; }
	public void setPrice(double price) { this.price = price; }
	public void setRatio(int ratio) { this.ratio = ratio; }
	public void setExtension(String extension) { this.extension = extension; }
	public void setProductId(String productId) { this.productId = productId; }
	public void setProductName(String productName) { this.productName = productName; }
	public void setProductDesc(String productDesc) { this.productDesc = productDesc; }
	public void setRoleId(String roleId) { this.roleId = roleId; }
	public void setRoleLevel(String roleLevel) { this.roleLevel = roleLevel; }
	public void setRoleName(String roleName) { this.roleName = roleName; }
	public void setServerId(String serverId) { this.serverId = serverId; }
	public void setServerName(String serverName) { this.serverName = serverName; }
	public void setVip(String vip) { this.vip = vip; }
	public void setCpOrderID(String cpOrderID) { this.cpOrderID = cpOrderID; }

	@Override
	public String toString() {
		return "order " + cpOrderID + ", product " + productId + " x" + buyNum + ", price " + price + ", ratio " + ratio
				+ ", role " + roleId + " on server " + serverId;
	}
}
