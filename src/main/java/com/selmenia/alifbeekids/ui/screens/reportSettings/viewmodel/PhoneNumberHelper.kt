/*
 * Holds a fixed table of countries for a picker and turns phone input into WhatsAppNumber values
 * using the libphonenumber library. The table is built once, with the Turkey entry as the default,
 * and then sorted by name; getAllCountries and getDefaultCountry hand out those shared objects.
 * getCountryFromPhoneNumber goes from a full international number to a lowercase region code that
 * matches the table's codes. formatPhoneNumber goes the other way: it joins a chosen country's
 * dial code to the digits the user typed, checks the result and returns display, E.164 and local
 * forms with a validity flag. No mutable state is kept, and PhoneNumberUtil's shared instance is
 * fetched on each call, so the functions can be called in any order.
 */
package com.selmenia.alifbeekids.ui.screens.reportSettings.viewmodel

import com.selmenia.alifbeekids.R
import com.selmenia.alifbeekids.ui.common.WhatsAppNumber
import com.google.i18n.phonenumbers.NumberParseException
import com.google.i18n.phonenumbers.PhoneNumberUtil

/**
 * The entry that getDefaultCountry returns. The same object is placed in allCountries, so after
 * sorting it sits at its alphabetical position among the names rather than first.
 */
private val defaultCountry = Country(
    "tr",
    "+90","Turkey",
    R.drawable.tr
)
/**
 * Each entry pairs a lowercase two-letter region code, a dial code with a leading plus, a display
 * name and a flag drawable. Dial codes repeat across entries: "+1" covers the US, Canada and many
 * islands, "+7" covers Kazakhstan and Russia, and "+44" covers the United Kingdom, Isle Of Man and
 * Jersey. A dial code therefore does not identify a single entry. Sorting uses the natural order
 * of name. For strings this is case-sensitive code-unit order, so a name starting with "Å" comes
 * after every name starting with an ASCII letter, and "Côte D'ivoire" comes after "Cook Islands"
 * because "ô" ranks above "o".
 */
private val allCountries: List<Country> =
    listOf(
        defaultCountry,
        Country("ad", "+376", "Andorra", R.drawable.ad),
        Country("ae", "+971", "United Arab Emirates (UAE)", R.drawable.ae),
        Country("af", "+93", "Afghanistan", R.drawable.af),
        Country("ag", "+1", "Antigua and Barbuda", R.drawable.ag),
        Country("ai", "+1", "Anguilla", R.drawable.ai),
        Country("al", "+355", "Albania", R.drawable.al),
        Country("am", "+374", "Armenia", R.drawable.am),
        Country("ao", "+244", "Angola", R.drawable.ao),
        Country("aq", "+672", "Antarctica", R.drawable.aq),
        Country("ar", "+54", "Argentina", R.drawable.ar),
        Country("as", "+1", "American Samoa", R.drawable.`as`),
        Country("at", "+43", "Austria", R.drawable.at),
        Country("au", "+61", "Australia", R.drawable.au),
        Country("aw", "+297", "Aruba", R.drawable.aw),
        Country("ax", "+358", "Åland Islands", R.drawable.ax),
        Country("az", "+994", "Azerbaijan", R.drawable.az),
        Country("ba", "+387", "Bosnia And Herzegovina", R.drawable.ba),
        Country("bb", "+1", "Barbados", R.drawable.bb),
        Country("bd", "+880", "Bangladesh", R.drawable.bd),
        Country("be", "+32", "Belgium", R.drawable.be),
        Country("bf", "+226", "Burkina Faso", R.drawable.bf),
        Country("bg", "+359", "Bulgaria", R.drawable.bg_f),
        Country("bh", "+973", "Bahrain", R.drawable.bh),
        Country("bi", "+257", "Burundi", R.drawable.bi),
        Country("bj", "+229", "Benin", R.drawable.bj),
        Country("bl", "+590", "Saint Barthélemy", R.drawable.bl),
        Country("bm", "+1", "Bermuda", R.drawable.bm),
        Country("bn", "+673", "Brunei Darussalam", R.drawable.bn),
        Country("bo", "+591", "Bolivia, Plurinational State Of", R.drawable.bo),
        Country("br", "+55", "Brazil", R.drawable.br),
        Country("bs", "+1", "Bahamas", R.drawable.bs),
        Country("bt", "+975", "Bhutan", R.drawable.bt),
        Country("bw", "+267", "Botswana", R.drawable.bw),
        Country("by", "+375", "Belarus", R.drawable.by),
        Country("bz", "+501", "Belize", R.drawable.bz),
        Country("ca", "+1", "Canada", R.drawable.ca),
        Country("cc", "+61", "Cocos (keeling) Islands", R.drawable.cc),
        Country(
            "cd",
            "+243",
            "Congo, The Democratic Republic Of The",
            R.drawable.cd
        ),
        Country("cf", "+236", "Central African Republic", R.drawable.cf),
        Country("cg", "+242", "Congo", R.drawable.cg),
        Country("ch", "+41", "Switzerland", R.drawable.ch),
        Country("ci", "+225", "Côte D'ivoire", R.drawable.ci),
        Country("ck", "+682", "Cook Islands", R.drawable.ck),
        Country("cl", "+56", "Chile", R.drawable.cl),
        Country("cm", "+237", "Cameroon", R.drawable.cm),
        Country("cn", "+86", "China", R.drawable.cn),
        Country("co", "+57", "Colombia", R.drawable.co),
        Country("cr", "+506", "Costa Rica", R.drawable.cr),
        Country("cu", "+53", "Cuba", R.drawable.cu),
        Country("cv", "+238", "Cape Verde", R.drawable.cv),
        Country("cw", "+599", "Curaçao", R.drawable.cw),
        Country("cx", "+61", "Christmas Island", R.drawable.cx),
        Country("cy", "+357", "Cyprus", R.drawable.cy),
        Country("cz", "+420", "Czech Republic", R.drawable.cz),
        Country("de", "+49", "Germany", R.drawable.de),
        Country("dj", "+253", "Djibouti", R.drawable.dj),
        Country("dk", "+45", "Denmark", R.drawable.dk),
        Country("dm", "+1", "Dominica", R.drawable.dm),
        Country("do", "+1", "Dominican Republic", R.drawable.ic_do),
        Country("dz", "+213", "Algeria", R.drawable.dz),
        Country("ec", "+593", "Ecuador", R.drawable.ec),
        Country("ee", "+372", "Estonia", R.drawable.ee),
        Country("eg", "+20", "Egypt", R.drawable.eg),
        Country("er", "+291", "Eritrea", R.drawable.er),
        Country("es", "+34", "Spain", R.drawable.es),
        Country("et", "+251", "Ethiopia", R.drawable.et),
        Country("fi", "+358", "Finland", R.drawable.fi),
        Country("fj", "+679", "Fiji", R.drawable.fj),
        Country("fk", "+500", "Falkland Islands (malvinas)", R.drawable.fk),
        Country("fm", "+691", "Micronesia, Federated States Of", R.drawable.fm),
        Country("fo", "+298", "Faroe Islands", R.drawable.fo),
        Country("fr", "+33", "France", R.drawable.fr),
        Country("ga", "+241", "Gabon", R.drawable.ga),
        Country("gb", "+44", "United Kingdom", R.drawable.gb),
        Country("gd", "+1", "Grenada", R.drawable.gd),
        Country("ge", "+995", "Georgia", R.drawable.ge),
        Country("gf", "+594", "French Guyana", R.drawable.gf),
        Country("gh", "+233", "Ghana", R.drawable.gh),
        Country("gi", "+350", "Gibraltar", R.drawable.gi),
        Country("gl", "+299", "Greenland", R.drawable.gl),
        Country("gm", "+220", "Gambia", R.drawable.gm),
        Country("gn", "+224", "Guinea", R.drawable.gn),
        Country("gp", "+590", "Guadeloupe", R.drawable.gp),
        Country("gq", "+240", "Equatorial Guinea", R.drawable.gq),
        Country("gr", "+30", "Greece", R.drawable.gr),
        Country("gt", "+502", "Guatemala", R.drawable.gt),
        Country("gu", "+1", "Guam", R.drawable.gu),
        Country("gw", "+245", "Guinea-bissau", R.drawable.gw),
        Country("gy", "+592", "Guyana", R.drawable.gy),
        Country("hk", "+852", "Hong Kong", R.drawable.hk),
        Country("hn", "+504", "Honduras", R.drawable.hn),
        Country("hr", "+385", "Croatia", R.drawable.hr),
        Country("ht", "+509", "Haiti", R.drawable.ht),
        Country("hu", "+36", "Hungary", R.drawable.hu),
        Country("id", "+62", "Indonesia", R.drawable.id),
        Country("ie", "+353", "Ireland", R.drawable.ie),
        Country("il", "+972", "Israel", R.drawable.il),
        Country("im", "+44", "Isle Of Man", R.drawable.im),
        Country("is", "+354", "Iceland", R.drawable.`is`),
        Country("in", "+91", "India", R.drawable.`in`),
        Country(
            "io",
            "+246",
            "British Indian Ocean Territory",
            R.drawable.io
        ),
        Country("iq", "+964", "Iraq", R.drawable.iq),
        Country("ir", "+98", "Iran, Islamic Republic Of", R.drawable.ir),
        Country("it", "+39", "Italy", R.drawable.it),
        Country("je", "+44", "Jersey ", R.drawable.je),
        Country("jm", "+1", "Jamaica", R.drawable.jm),
        Country("jo", "+962", "Jordan", R.drawable.jo),
        Country("jp", "+81", "Japan", R.drawable.jp),
        Country("ke", "+254", "Kenya", R.drawable.ke),
        Country("kg", "+996", "Kyrgyzstan", R.drawable.kg),
        Country("kh", "+855", "Cambodia", R.drawable.kh),
        Country("ki", "+686", "Kiribati", R.drawable.ki),
        Country("km", "+269", "Comoros", R.drawable.km),
        Country("kn", "+1", "Saint Kitts and Nevis", R.drawable.kn),
        Country("kp", "+850", "North Korea", R.drawable.kp),
        Country("kr", "+82", "South Korea", R.drawable.kr),
        Country("kw", "+965", "Kuwait", R.drawable.kw),
        Country("ky", "+1", "Cayman Islands", R.drawable.ky),
        Country("kz", "+7", "Kazakhstan", R.drawable.kz),
        Country(
            "la",
            "+856",
            "Lao People's Democratic Republic",
            R.drawable.la
        ),
        Country("lb", "+961", "Lebanon", R.drawable.lb),
        Country("lc", "+1", "Saint Lucia", R.drawable.lc),
        Country("li", "+423", "Liechtenstein", R.drawable.li),
        Country("lk", "+94", "Sri Lanka", R.drawable.lk),
        Country("lr", "+231", "Liberia", R.drawable.lr),
        Country("ls", "+266", "Lesotho", R.drawable.ls),
        Country("lt", "+370", "Lithuania", R.drawable.lt),
        Country("lu", "+352", "Luxembourg", R.drawable.lu),
        Country("lv", "+371", "Latvia", R.drawable.lv),
        Country("ly", "+218", "Libya", R.drawable.ly),
        Country("ma", "+212", "Morocco", R.drawable.ma),
        Country("mc", "+377", "Monaco", R.drawable.mc),
        Country("md", "+373", "Moldova, Republic Of", R.drawable.md),
        Country("me", "+382", "Montenegro", R.drawable.me),
        Country("mf", "+590", "Saint Martin", R.drawable.mf),
        Country("mg", "+261", "Madagascar", R.drawable.mg),
        Country("mh", "+692", "Marshall Islands", R.drawable.mh),
        Country("mk", "+389", "Macedonia (FYROM)", R.drawable.mk),
        Country("ml", "+223", "Mali", R.drawable.ml),
        Country("mm", "+95", "Myanmar", R.drawable.mm),
        Country("mn", "+976", "Mongolia", R.drawable.mn),
        Country("mo", "+853", "Macau", R.drawable.mo),
        Country("mp", "+1", "Northern Mariana Islands", R.drawable.mp),
        Country("mq", "+596", "Martinique", R.drawable.mq),
        Country("mr", "+222", "Mauritania", R.drawable.mr),
        Country("ms", "+1", "Montserrat", R.drawable.ms),
        Country("mt", "+356", "Malta", R.drawable.mt),
        Country("mu", "+230", "Mauritius", R.drawable.mu),
        Country("mv", "+960", "Maldives", R.drawable.mv),
        Country("mw", "+265", "Malawi", R.drawable.mw),
        Country("mx", "+52", "Mexico", R.drawable.mx),
        Country("my", "+60", "Malaysia", R.drawable.my),
        Country("mz", "+258", "Mozambique", R.drawable.mz),
        Country("na", "+264", "Namibia", R.drawable.na),
        Country("nc", "+687", "New Caledonia", R.drawable.nc),
        Country("ne", "+227", "Niger", R.drawable.ne),
        Country("nf", "+672", "Norfolk Islands", R.drawable.nf),
        Country("ng", "+234", "Nigeria", R.drawable.ng),
        Country("ni", "+505", "Nicaragua", R.drawable.ni),
        Country("nl", "+31", "Netherlands", R.drawable.nl),
        Country("no", "+47", "Norway", R.drawable.no),
        Country("np", "+977", "Nepal", R.drawable.np),
        Country("nr", "+674", "Nauru", R.drawable.nr),
        Country("nu", "+683", "Niue", R.drawable.nu),
        Country("nz", "+64", "New Zealand", R.drawable.nz),
        Country("om", "+968", "Oman", R.drawable.om),
        Country("pa", "+507", "Panama", R.drawable.pa),
        Country("pe", "+51", "Peru", R.drawable.pe),
        Country("pf", "+689", "French Polynesia", R.drawable.pf),
        Country("pg", "+675", "Papua New Guinea", R.drawable.pg),
        Country("ph", "+63", "Philippines", R.drawable.ph),
        Country("pk", "+92", "Pakistan", R.drawable.pk),
        Country("pl", "+48", "Poland", R.drawable.pl),
        Country(
            "pm",
            "+508",
            "Saint Pierre And Miquelon",
            R.drawable.pm
        ),
        Country("pn", "+870", "Pitcairn Islands", R.drawable.pn),
        Country("pr", "+1", "Puerto Rico", R.drawable.pr),
        Country("ps", "+970", "Palestine", R.drawable.ps),
        Country("pt", "+351", "Portugal", R.drawable.pt),
        Country("pw", "+680", "Palau", R.drawable.pw),
        Country("py", "+595", "Paraguay", R.drawable.py),
        Country("qa", "+974", "Qatar", R.drawable.qa),
        Country("re", "+262", "Réunion", R.drawable.re),
        Country("ro", "+40", "Romania", R.drawable.ro),
        Country("rs", "+381", "Serbia", R.drawable.rs),
        Country("ru", "+7", "Russian Federation", R.drawable.ru),
        Country("rw", "+250", "Rwanda", R.drawable.rw),
        Country("sa", "+966", "Saudi Arabia", R.drawable.sa),
        Country("sb", "+677", "Solomon Islands", R.drawable.sb),
        Country("sc", "+248", "Seychelles", R.drawable.sc),
        Country("sd", "+249", "Sudan", R.drawable.sd),
        Country("se", "+46", "Sweden", R.drawable.se),
        Country("sg", "+65", "Singapore", R.drawable.sg),
        Country(
            "sh",
            "+290",
            "Saint Helena, Ascension And Tristan Da Cunha",
            R.drawable.sh
        ),
        Country("si", "+386", "Slovenia", R.drawable.si),
        Country("sk", "+421", "Slovakia", R.drawable.sk),
        Country("sl", "+232", "Sierra Leone", R.drawable.sl),
        Country("sm", "+378", "San Marino", R.drawable.sm),
        Country("sn", "+221", "Senegal", R.drawable.sn),
        Country("so", "+252", "Somalia", R.drawable.so),
        Country("sr", "+597", "Suriname", R.drawable.sr),
        Country("ss", "+211", "South Sudan", R.drawable.ss),
        Country(
            "st",
            "+239",
            "Sao Tome And Principe",
            R.drawable.st
        ),
        Country("sv", "+503", "El Salvador", R.drawable.sv),
        Country("sx", "+1", "Sint Maarten", R.drawable.sx),
        Country("sy", "+963", "Syrian Arab Republic", R.drawable.sy),
        Country("sz", "+268", "Swaziland", R.drawable.sz),
        Country("tc", "+1", "Turks and Caicos Islands", R.drawable.tc),
        Country("td", "+235", "Chad", R.drawable.td),
        Country("tg", "+228", "Togo", R.drawable.tg),
        Country("th", "+66", "Thailand", R.drawable.th),
        Country("tj", "+992", "Tajikistan", R.drawable.tj),
        Country("tk", "+690", "Tokelau", R.drawable.tk),
        Country("tl", "+670", "Timor-leste", R.drawable.tl),
        Country("tm", "+993", "Turkmenistan", R.drawable.tm),
        Country("tn", "+216", "Tunisia", R.drawable.tn),
        Country("to", "+676", "Tonga", R.drawable.to),
        Country("tt", "+1", "Trinidad &amp; Tobago", R.drawable.tt),
        Country("tv", "+688", "Tuvalu", R.drawable.tv),
        Country("tw", "+886", "Taiwan", R.drawable.tw),
        Country("tz", "+255", "Tanzania, United Republic Of", R.drawable.tz),
        Country("ua", "+380", "Ukraine", R.drawable.ua),
        Country("ug", "+256", "Uganda", R.drawable.ug),
        Country("us", "+1", "United States", R.drawable.us),
        Country("uy", "+598", "Uruguay", R.drawable.uy),
        Country("uz", "+998", "Uzbekistan", R.drawable.uz),
        Country("va", "+379", "Holy See (vatican City State)", R.drawable.va),
        Country("vc", "+1", "Saint Vincent &amp; The Grenadines", R.drawable.vc),
        Country("ve", "+58", "Venezuela, Bolivarian Republic Of", R.drawable.ve),
        Country("vg", "+1", "British Virgin Islands", R.drawable.vg),
        Country("vi", "+1", "US Virgin Islands", R.drawable.vi),
        Country("vn", "+84", "Vietnam", R.drawable.vn),
        Country("vu", "+678", "Vanuatu", R.drawable.vu),
        Country("wf", "+681", "Wallis And Futuna", R.drawable.wf),
        Country("ws", "+685", "Samoa", R.drawable.ws),
        Country("xk", "+383", "Kosovo", R.drawable.xk),
        Country("ye", "+967", "Yemen", R.drawable.ye),
        Country("yt", "+262", "Mayotte", R.drawable.yt),
        Country("za", "+27", "South Africa", R.drawable.za),
        Country("zm", "+260", "Zambia", R.drawable.zm),
        Country("zw", "+263", "Zimbabwe", R.drawable.zw)
    ).sortedWith(compareBy { it.name })

/**
 * Extracts and returns region from string.
 */
fun getCountryFromPhoneNumber(phoneNumber: String): String {
    // Every failure path returns this value. All codes in allCountries have two letters, so this
    // fallback matches no entry there.
    val defaultRegion = ""
    // getInstance returns the library's shared singleton, so fetching it on each call does not
    // rebuild its metadata.
    val phoneUtil = PhoneNumberUtil.getInstance()
    try {
        // Because no default region is given, only text that starts with "+" and a country calling
        // code can parse; input such as "05321234567" throws NumberParseException and ends at the
        // final return.
        val phoneNumberProto = phoneUtil.parse(phoneNumber, null)
        // Parsing only checks the shape of the input, so a number that parses but has the wrong
        // length or pattern for its region still falls back here instead of yielding a region.
        return if (phoneUtil.isValidNumber(phoneNumberProto)) {
            // The library gives an uppercase region code, which is lowercased to match the table's
            // keys: "+905321234567" gives "TR" and then "tr". For "+1" numbers the region is
            // chosen from the number's pattern, so one US number and one Canadian number can give
            // "us" and "ca". A valid non-geographic number gives "001", which is not in the table.
            phoneUtil.getRegionCodeForNumber(phoneNumberProto).lowercase()
        } else {
            defaultRegion
        }
    } catch (e: NumberParseException) {

    }
    // Reached only after the parse exception was caught and ignored, so malformed input gives the
    // same result as a valid-looking but invalid number.
    return defaultRegion
}

/**
 * Expects phoneNumber to hold the digits after the dial code, because the chosen country's dial
 * code is always prepended. Country calling codes are prefix-free, so when the joined text parses,
 * the parsed country code equals defaultRegion.phoneNoCode. The last WhatsAppNumber argument
 * records whether the number passed validation, and both failure branches build the same
 * unvalidated fallback.
 */
fun formatPhoneNumber(phoneNumber: String, defaultRegion: Country): WhatsAppNumber {
    val phoneUtil = PhoneNumberUtil.getInstance()

    // The try block is an expression, so the value from either branch or from the catch becomes
    // the function's result.
    return try {
        // The joined text starts with "+", so the library reads the country from the text itself,
        // and the region argument only matters for input without that prefix. Example: phoneNoCode
        // "+90" and input "5321234567" give "+905321234567".
        val numberProto = phoneUtil.parse(defaultRegion.phoneNoCode+phoneNumber, defaultRegion.code)
        // Checked on the full number, so digits that are too short or too long for the chosen
        // country take the else branch even if they parsed.
        if (phoneUtil.isValidNumber(numberProto)) {
            // INTERNATIONAL style keeps the dial code followed by a space and groups the rest, for
            // example "+90 532 123 45 67".
            val formattedPhoneNumber =
                phoneUtil.format(numberProto, PhoneNumberUtil.PhoneNumberFormat.INTERNATIONAL)
            // E.164 has no spaces or punctuation, for example "+905321234567", which suits machine
            // use such as links or storage.
            val formattedPhoneNumberE164 =
                phoneUtil.format(numberProto, PhoneNumberUtil.PhoneNumberFormat.E164)
            // The third value strips the dial code and the space after it from the display form.
            // For "+90" this is substring(4), turning "+90 532 123 45 67" into "532 123 45 67".
            // For "+1" it is substring(3), turning "+1 201-555-0123" into "201-555-0123". This
            // relies on the INTERNATIONAL form starting with exactly phoneNoCode and one space.
            WhatsAppNumber(
                formattedPhoneNumber,
                formattedPhoneNumberE164,
                formattedPhoneNumber.substring(defaultRegion.phoneNoCode.length+1),
                true
            )
        } else {
            // Invalid but parseable input keeps the user's raw digits as the local part. Both full
            // forms are the plain concatenation without formatting, so the E.164 slot here is not
            // guaranteed to be valid E.164.
            WhatsAppNumber(
                defaultRegion.phoneNoCode+phoneNumber,
                defaultRegion.phoneNoCode+phoneNumber,
                phoneNumber,
                false
            )
        }
    } catch (e: NumberParseException) {
        // Same fallback as the invalid branch, used when the joined text cannot be parsed at all,
        // so callers see one shape for every failure and can tell it apart only by the false flag.
        WhatsAppNumber(
            defaultRegion.phoneNoCode+phoneNumber,
            defaultRegion.phoneNoCode+phoneNumber,
            phoneNumber,
            false
        )
    }
}

/**
 * Returns the single list built at load time rather than a copy, typed as a read-only List,
 * already sorted by name and containing the default entry.
 */
fun getAllCountries(): List<Country> {
    return allCountries
}

/**
 * Returns the same object that appears inside getAllCountries, so it can be found in that list by
 * identity as well as by equality.
 */
fun getDefaultCountry(): Country {
    return defaultCountry
}
