/*
 * Team summary: two strings (content and an invitation description) plus a list of LevelsBean
 * rows. Each row holds a level number, total and active sub counts, and two BigDecimal amounts for
 * invite reward and team settled value. Nothing here keeps ActiveSubNum at or below TotalSubNum or
 * sorts rows by Level; the list keeps whatever order it was set in.
 */
package com.hz.aoe.bean;

import java.math.BigDecimal;
import java.util.List;

public class TeamBean {

    private String Content;
    private String InvitationDesc;
    private List<LevelsBean> Levels;

    public String getContent() {
        return Content;
    }

    public void setContent(String content) {
        Content = content;
    }

    public String getInvitationDesc() {
        return InvitationDesc;
    }

    public void setInvitationDesc(String invitationDesc) {
        InvitationDesc = invitationDesc;
    }

    public List<LevelsBean> getLevels() {
        return Levels;
    }

    public void setLevels(List<LevelsBean> levels) {
        Levels = levels;
    }

    public static class LevelsBean {

        private int Level;
        private int TotalSubNum;
        private int ActiveSubNum;
        /**
         * BigDecimal keeps these amounts exact, but they are null rather than zero when unset, so
         * summing rows needs a null check first.
         */
        private BigDecimal InviteReward;
        private BigDecimal TeamSettled;

        public int getLevel() {
            return Level;
        }

        public void setLevel(int level) {
            Level = level;
        }

        public int getTotalSubNum() {
            return TotalSubNum;
        }

        public void setTotalSubNum(int totalSubNum) {
            TotalSubNum = totalSubNum;
        }

        public int getActiveSubNum() {
            return ActiveSubNum;
        }

        public void setActiveSubNum(int activeSubNum) {
            ActiveSubNum = activeSubNum;
        }

        public BigDecimal getInviteReward() {
            return InviteReward;
        }

        public void setInviteReward(BigDecimal inviteReward) {
            InviteReward = inviteReward;
        }

        public BigDecimal getTeamSettled() {
            return TeamSettled;
        }

        public void setTeamSettled(BigDecimal teamSettled) {
            TeamSettled = teamSettled;
        }
    }
}
