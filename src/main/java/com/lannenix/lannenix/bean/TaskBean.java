/*
 * Combines one TaskInfo, lucky_game, with a list of TaskList entries.
 */
package com.lannenix.lannenix.bean;

import java.util.List;

public class TaskBean {

    private TaskInfo lucky_game;
    private List<TaskList> task_list;

    public TaskInfo getLucky_game() {
        return lucky_game;
    }

    public List<TaskList> getTask_list() {
        return task_list;
    }
}
