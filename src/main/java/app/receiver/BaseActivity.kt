/*
 * Empty open AppCompatActivity base that the style gallery activity extends.
 */
package app.receiver

import androidx.appcompat.app.AppCompatActivity

open class BaseActivity : AppCompatActivity()
