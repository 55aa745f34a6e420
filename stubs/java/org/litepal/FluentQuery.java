// Stand-in for the LitePal library (org.litepal): a query built by LitePal.where(...).
package org.litepal;

import org.litepal.crud.Tables;

import java.util.List;

public class FluentQuery {

    private final String[] conditions;

    FluentQuery(String[] conditions) {
        this.conditions = conditions;
    }

    /**
     * The matching rows of the model's table as new instances, in row id order.
     */
    public <T> List<T> find(Class<T> modelClass) {
        return Tables.find(LitePal.getDatabase(), modelClass, LitePal.whereClause(conditions),
                LitePal.whereArgs(conditions));
    }
}
