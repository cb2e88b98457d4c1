// Stand-in for the channel SDK: a role report that the game hands it.
package com.mw.sdk;

public class UserExtraData {

	private int dataType, moneyNum;
	private long roleCreateTime, roleLevelUpTime;
	private String roleID, lineID, roleName, roleLevel, serverID, serverName, vip, reincarnation;

	public void setDataType(int dataType) { this.dataType = dataType; }
	public void setRoleCreateTime(long roleCreateTime) { this.roleCreateTime = roleCreateTime; }
	public void setRoleLevelUpTime(long roleLevelUpTime) { this.roleLevelUpTime = roleLevelUpTime; }
	public void setMoneyNum(int moneyNum) { this.moneyNum = moneyNum; }
	public void setRoleID(String roleID) { this.roleID = roleID; }
	public void setLineID(String lineID) { this.lineID = lineID; }
	public void setRoleName(String roleName) { this.roleName = roleName; }
	public void setRoleLevel(String roleLevel) { this.roleLevel = roleLevel; }
	public void setServerID(String serverID) { this.serverID = serverID; }
	public void setServerName(String serverName) { this.serverName = serverName; }
	public void setVip(String vip) { this.vip = vip; }
	public void setReincarnation(String reincarnation) { this.reincarnation = reincarnation; }

	@Override
	public String toString() {
		return "type " + dataType + ", role " + roleID + " " + roleName + " level " + roleLevel
				+ ", server " + serverID + " " + serverName + ", vip " + vip;
	}
}
