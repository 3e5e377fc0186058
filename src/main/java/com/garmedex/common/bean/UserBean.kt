/*
 * UserBean holds a user's profile, role list and two permission trees, and is Parcelable so it can
 * be written into and read back from an Android Parcel. The instance is written by writeToParcel
 * and rebuilt by the private Parcel constructor, and both walk the fields in the same order.
 * Nullable numbers, booleans and object lists each get a 0/1 presence flag before their value.
 * RoleBean and Authority items are written inline by their own writeToParcel and read back through
 * their CREATORs. Adding or reordering a field means changing both sides in step.
 */
package com.garmedex.common.bean

import android.os.Parcel
import android.os.Parcelable

/**
 * userId has a default but noSave after it does not, so Kotlin callers can leave out userId only
 * by passing named arguments.
 */
data class UserBean(
    /**用户名*/
    var userName: String?,
    var manufactorList: MutableList<String>?,
    var dealerList: MutableList<String>?,
    //用户拥有的角色id
    var roleList: MutableList<RoleBean>?,
    /*制造商id*/
    var manufactorId: String?,
    var dealerId: String?,
    var role: Int?,
    var manufactorName: String?,
    var avatar: String?,
    var area: String?,
    var dealerName: String?,
    var dyAuthorId: String?,
    var isNewUser: Boolean?,
    var userType: Int?,
    /**
     *  真实名称
     */
    var name: String?,
    var mobile: String?,
    /**
     * 当前选择车商背景图
     */
    var rcImage: String?,
    /**
     * 当前选择车商id
     */
    var rcManufactorid: String?,
    var manufactorImage: String?,
    var authority: ArrayList<Authority>?,
    var principalId: String?,
    var principalName: String?,
    var authorityAll: ArrayList<Authority>?,
    var userId: String? = "",
    var noSave: Boolean?,
) : Parcelable {
    /**
     * A RoleBean is two strings, name then id; writeString accepts null, so it needs no presence
     * flag.
     */
    data class RoleBean(
        val name: String?,
        val id: String?
    ) : Parcelable {
        private constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString()
        ) {
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(name)
            parcel.writeString(id)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<RoleBean> {
                override fun createFromParcel(parcel: Parcel): RoleBean {
                    return RoleBean(parcel)
                }

                override fun newArray(size: Int): Array<RoleBean?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    /**
     * Reads fields in exactly the order writeToParcel wrote them. An int 0 means null; otherwise
     * the value follows. For example, role = 5 is stored as 1, 5 and a null role as 0 alone.
     * Booleans add one more int, read as value != 0.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.createStringArrayList(),
        parcel.createStringArrayList(),
        if (parcel.readInt() == 0) null else ArrayList<RoleBean>().apply {
            // After the presence flag comes the element count, and each RoleBean is read straight
            // from the same parcel with no per-item header.
            repeat(parcel.readInt()) {
                add(
                    RoleBean.CREATOR.createFromParcel(
                        parcel
                    )
                )
            }
        },
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else ArrayList<Authority>().apply {
            // The authority list uses the same flag, count and inline-items layout as roleList.
            repeat(parcel.readInt()) {
                add(
                    Authority.CREATOR.createFromParcel(parcel)
                )
            }
        },
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else ArrayList<Authority>().apply {
            // authorityAll is a separate list read after principalId and principalName, so it
            // comes back as its own copy.
            repeat(parcel.readInt()) {
                add(
                    Authority.CREATOR.createFromParcel(parcel)
                )
            }
        },
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt() != 0
    )

    /**
     * 权限表
     */
    data class Authority(
        val children: ArrayList<Authority>?,
        val hidden: String?,
        val id: String?,
        val level: String?,
        val name: String?,
        val path: String?,
        val title: String?,
        val select: Boolean?
    ) : Parcelable {
        // Children are read first and recursively, so a nested Authority uses up its own flag,
        // count and subtree before the parent's strings are read. One child with no children is
        // read as 1, 1, then the child's 0, six strings and select flag, then the parent's six
        // strings and select flag.
        private constructor(parcel: Parcel) : this(
            if (parcel.readInt() == 0) null else ArrayList<Authority>().apply {
                repeat(parcel.readInt()) {
                    add(
                        CREATOR.createFromParcel(
                            parcel
                        )
                    )
                }
            },
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            if (parcel.readInt() == 0) null else parcel.readInt() != 0
        ) {
        }

        // Writes the tree depth-first in the same order the constructor reads it; children == null
        // is written as 0, which is not the same as an empty list (1, 0).
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(if (children == null) 0 else 1)
            children?.let {
                parcel.writeInt(it.size)
                it.forEach {
                    it.writeToParcel(parcel, flags)
                }
            }
            parcel.writeString(hidden)
            parcel.writeString(id)
            parcel.writeString(level)
            parcel.writeString(name)
            parcel.writeString(path)
            parcel.writeString(title)
            // select is written as 0 for null, or as 1 followed by 1 for true and 0 for false.
            parcel.writeInt(if (select == null) 0 else 1)
            select?.let { parcel.writeInt(if (it) 1 else 0) }
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<Authority> {
                override fun createFromParcel(parcel: Parcel): Authority {
                    return Authority(parcel)
                }

                override fun newArray(size: Int): Array<Authority?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    /**
     * Any change to this order must be made to the Parcel constructor as well, or every later
     * field is read from the wrong place.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(userName)
        // writeStringList writes a null list so that createStringArrayList reads it back as null,
        // which is why these lists have no separate flag.
        parcel.writeStringList(manufactorList)
        parcel.writeStringList(dealerList)
        parcel.writeInt(if (roleList == null) 0 else 1)
        roleList?.let {
            parcel.writeInt(it.size)
            it.forEach {
                it.writeToParcel(parcel, flags)
            }
        }
        parcel.writeString(manufactorId)
        parcel.writeString(dealerId)
        // role and userType use the flag-then-int pattern.
        parcel.writeInt(if (role == null) 0 else 1)
        role?.let { parcel.writeInt(it) }
        parcel.writeString(manufactorName)
        parcel.writeString(avatar)
        parcel.writeString(area)
        parcel.writeString(dealerName)
        parcel.writeString(dyAuthorId)
        // isNewUser takes up one int when null and two when set.
        parcel.writeInt(if (isNewUser == null) 0 else 1)
        isNewUser?.let { parcel.writeInt(if (it) 1 else 0) }
        parcel.writeInt(if (userType == null) 0 else 1)
        userType?.let { parcel.writeInt(it) }
        parcel.writeString(name)
        parcel.writeString(mobile)
        parcel.writeString(rcImage)
        parcel.writeString(rcManufactorid)
        parcel.writeString(manufactorImage)
        parcel.writeInt(if (authority == null) 0 else 1)
        authority?.let {
            parcel.writeInt(it.size)
            it.forEach {
                it.writeToParcel(parcel, flags)
            }
        }
        parcel.writeString(principalId)
        parcel.writeString(principalName)
        parcel.writeInt(if (authorityAll == null) 0 else 1)
        authorityAll?.let {
            parcel.writeInt(it.size)
            it.forEach {
                it.writeToParcel(parcel, flags)
            }
        }
        // userId is written as it is, so a null value set after construction comes back as null,
        // not the default.
        parcel.writeString(userId)
        // noSave is the last entry, matching the last argument the constructor reads.
        parcel.writeInt(if (noSave == null) 0 else 1)
        noSave?.let { parcel.writeInt(if (it) 1 else 0) }
    }

    /**
     * No file descriptors are written, so no content flags are reported.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<UserBean> {
            override fun createFromParcel(parcel: Parcel): UserBean {
                return UserBean(parcel)
            }

            override fun newArray(size: Int): Array<UserBean?> {
                return arrayOfNulls(size)
            }
        }
    }
}
