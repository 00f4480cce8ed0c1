/*
 * Keeps one process-wide list of activities in the order they were added, and finishes or launches
 * activities by class against it. Callers must call addActivity and removeAct themselves, because
 * finishing an activity does not remove it from the list.
 */
package com.talrevo.korean.utils

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent

class MyActivityManager {

    companion object {
        fun getInstance(): MyActivityManager = Holder.instance
    }

    var listActivity: MutableList<Activity> = mutableListOf()


    fun addActivity(activity: Activity) {
        if (!listActivity.contains(activity)) {
            listActivity.add(activity)
        }

    }

    fun removeAct(activity: Activity) {
        if (listActivity.contains(activity)) {
            listActivity.remove(activity)
        }
    }

    fun getTopActivity(): Activity {
        // Throws NoSuchElementException when the list is empty.
        return listActivity.last()
    }

    fun getActivity(paramAct: Class<*>): Activity? {
        for (act in listActivity) {
            if (act.javaClass == paramAct) {
                return act
            }
        }
        return null
    }

    fun finishActivity(paramAct: Class<*>) {
        // Finishes only the first matching activity that is not already finishing.
        for (i in listActivity) {
            if (i.javaClass == paramAct) {
                if (!i.isFinishing) {
                    i.finish()
                    break
                }
            }
        }
    }

    fun finishAllActivity() {
        for (i in listActivity) {
            if (!i.isFinishing)
                i.finish()
        }
        listActivity.clear()
    }


    /**
     * Example: with [A, B, C] and B, only C is finished. If B is absent, it is started from the
     * first activity, which is then finished, and the loop finishes every listed activity from the
     * top down.
     */
    fun finishActivityUtil(specialAct: Class<*>) {

        if (listActivity.isNotEmpty()) {
            if (getActivity(specialAct) == null) {
                val intent = Intent(listActivity[0], specialAct)
                listActivity[0].startActivity(intent)
                listActivity[0].finish()
            }
        }

        var size = listActivity.size
        while (size > 0 && listActivity[size - 1].javaClass != specialAct) {
            listActivity[--size].finish()
        }

    }


    fun jumpTo(ctx: Context, clazz: Class<*>, flag: Int?) {
        // ActivityNotFoundException and NullPointerException are caught and ignored, so a failed
        // launch does nothing. A non-null flag replaces all of the intent's flags.
        try {
            val intent = Intent()
            intent.setClass(ctx, clazz)
            if (flag != null) {
                intent.setFlags(flag)
            }
            ctx.startActivity(intent)
        } catch (ex:ActivityNotFoundException){

        } catch (ex:NullPointerException){

        }
    }


    private object Holder {
        val instance: MyActivityManager = MyActivityManager()
    }

}
