package com.hz.aoe.net.Request;

/**
 * A page of one team level.
 */
public class TeamListRequest extends PageRequest {
    /**
     * Sent together with PageRequest's PageIndex and PageSize. Level goes as 0 when unset.
     */
    private int Level;

    public void setLevel(int level) {
        Level = level;
    }
}
