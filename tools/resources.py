#!/usr/bin/env python3
"""Build step: puts each AAR's classes on the class path and compiles the resources with aapt.

Usage: resources.py <project dir> <build dir> [excluded source path or prefix*]...
- src/main/java less the excluded files is copied to <build>/sources, which the compilers read.
- AARs copied by Maven to <build>/aar (runtime) and <build>/aar-test (test) are unpacked; their
  classes.jar and libs/*.jar go into <build>/aar-classes (<build>/aar-test-classes for test-only ones),
  which the pom adds to the class paths (not into <build>/classes: kotlinc misses nested classes there).
- The committed R.java files keep their numbers: a public.xml made from them pins those ids.
- aapt writes R.java for the packages that have none committed and the resource APK that
  Robolectric loads through com/android/tools/test_config.properties.
"""
import glob, os, re, shutil, struct, subprocess, sys, zipfile
import xml.etree.ElementTree as ET

project, build = sys.argv[1], sys.argv[2]
FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"
OWN_PACKAGES = ["com.evnora.module_videoinfo", "com.fs.libapplovin", "com.example.firebase"]
FILE_TYPES = {"anim", "animator", "color", "drawable", "layout", "menu", "mipmap", "raw", "xml",
              "font", "interpolator", "transition"}
ANDROID = "{http://schemas.android.com/apk/res/android}"


def swap(value):
    """Debian's aapt wants attr as the first type (0x01); the committed R.java has it at 0x04.
    aapt builds with the two type ids exchanged, and the output is exchanged back after."""
    if value >> 24 == 0x7F and (value >> 16) & 0xFF in (0x01, 0x04):
        return value ^ (0x05 << 16)
    return value


def swap_value(data, at):
    # Res_value: u16 size, u8 res0, u8 dataType, u32 data; references and attributes are swapped.
    if data[at + 3] in (0x01, 0x02, 0x07, 0x08):
        struct.pack_into("<I", data, at + 4, swap(struct.unpack_from("<I", data, at + 4)[0]))


def swap_word(data, at):
    struct.pack_into("<I", data, at, swap(struct.unpack_from("<I", data, at)[0]))


def swap_chunks(data, start, end):
    while start < end:
        kind, header, size = struct.unpack_from("<HHI", data, start)
        if kind in (0x0002, 0x0003):  # table, xml: children follow the header
            swap_chunks(data, start + header, start + size)
        elif kind == 0x0200:  # package
            type_strings = start + struct.unpack_from("<I", data, start + 268)[0]
            offsets = type_strings + struct.unpack_from("<H", data, type_strings + 2)[0]
            first, fourth = struct.unpack_from("<I", data, offsets)[0], struct.unpack_from("<I", data, offsets + 12)[0]
            struct.pack_into("<I", data, offsets, fourth)
            struct.pack_into("<I", data, offsets + 12, first)
            swap_chunks(data, start + header, start + size)
        elif kind in (0x0201, 0x0202):  # type, type spec
            if data[start + 8] in (0x01, 0x04):
                data[start + 8] ^= 0x05
            if kind == 0x0201:
                count, entries = struct.unpack_from("<II", data, start + 12)
                for i in range(count):
                    offset = struct.unpack_from("<I", data, start + header + 4 * i)[0]
                    if offset == 0xFFFFFFFF:
                        continue
                    entry = start + entries + offset
                    entry_size, flags = struct.unpack_from("<HH", data, entry)
                    if flags & 0x0001:
                        swap_word(data, entry + 8)
                        for m in range(struct.unpack_from("<I", data, entry + 12)[0]):
                            swap_word(data, entry + entry_size + 12 * m)
                            swap_value(data, entry + entry_size + 12 * m + 4)
                    else:
                        swap_value(data, entry + entry_size)
        elif kind == 0x0180:  # xml resource map
            for at in range(start + header, start + size, 4):
                swap_word(data, at)
        elif kind == 0x0102:  # xml start element
            ext = start + header
            attr_start, attr_size, attr_count = struct.unpack_from("<HHH", data, ext + 8)
            for i in range(attr_count):
                swap_value(data, ext + attr_start + attr_size * i + 12)
        elif kind == 0x0104:  # xml cdata
            swap_value(data, start + header + 4)
        start += size


def swap_apk(apk):
    with zipfile.ZipFile(apk) as z:
        entries = [(info, z.read(info.filename)) for info in z.infolist()]
    with zipfile.ZipFile(apk, "w") as z:
        for info, data in entries:
            if data[:2] in (b"\x02\x00", b"\x03\x00"):
                data = bytearray(data)
                swap_chunks(data, 0, len(data))
                data = bytes(data)
            z.writestr(info, data)


SUPPORT = {
    "annotation/": "androidx/annotation/",
    "design/widget/AppBarLayout": "com/google/android/material/appbar/AppBarLayout",
    "design/widget/CoordinatorLayout": "androidx/coordinatorlayout/widget/CoordinatorLayout",
    "v4/app/ActivityCompat": "androidx/core/app/ActivityCompat",
    "v4/app/ActivityOptionsCompat": "androidx/core/app/ActivityOptionsCompat",
    "v4/app/Fragment": "androidx/fragment/app/Fragment",
    "v4/content/": "androidx/core/content/",
    "v4/graphics/": "androidx/core/graphics/",
    "v4/util/SimpleArrayMap": "androidx/collection/SimpleArrayMap",
    "v4/view/ViewPager": "androidx/viewpager/widget/ViewPager",
    "v4/view/animation/FastOutSlowInInterpolator": "androidx/interpolator/view/animation/FastOutSlowInInterpolator",
    "v4/view/": "androidx/core/view/",
    "v4/widget/NestedScrollView": "androidx/core/widget/NestedScrollView",
    "v7/widget/AppCompatEditText": "androidx/appcompat/widget/AppCompatEditText",
    "v7/widget/TintTypedArray": "androidx/appcompat/widget/TintTypedArray",
    "v7/widget/": "androidx/recyclerview/widget/",
}
SUPPORT_NAME = re.compile(r"android([./])support\1((?:[\w$]+\1)*[\w$]+)")


def jetify(text):
    """Libraries built on the support library name its classes; they are mapped to AndroidX."""
    def repl(m):
        sep, name = m.group(1), m.group(2).replace(m.group(1), "/")
        for old, new in SUPPORT.items():
            if name.startswith(old):
                return (new + name[len(old):]).replace("/", sep)
        return m.group(0)
    return SUPPORT_NAME.sub(repl, text)


def jetify_class(data):
    out, count, at = bytearray(data[:10]), struct.unpack_from(">H", data, 8)[0], 10
    i = 1
    while i < count:
        tag = data[at]
        if tag == 1:
            length = struct.unpack_from(">H", data, at + 1)[0]
            text = jetify(data[at + 3:at + 3 + length].decode("latin-1")).encode("latin-1")
            out += bytes([1]) + struct.pack(">H", len(text)) + text
            at += 3 + length
        else:
            size = {3: 5, 4: 5, 5: 9, 6: 9, 7: 3, 8: 3, 16: 3, 19: 3, 20: 3, 15: 4}.get(tag, 5)
            out += data[at:at + size]
            at += size
            i += 1 if tag in (5, 6) else 0
        i += 1
    return bytes(out + data[at:])


def unpack(aar_root, classes_dir, skip=()):
    dirs = []
    for aar in sorted(glob.glob(os.path.join(aar_root, "**", "*.aar"), recursive=True)):
        rel = os.path.relpath(aar, aar_root)
        out = os.path.join(build, "aar-x", rel[:-4])
        if rel in skip:
            continue
        if not os.path.isdir(out) or os.path.getmtime(out) < os.path.getmtime(aar):
            shutil.rmtree(out, ignore_errors=True)
            with zipfile.ZipFile(aar) as z:
                z.extractall(out)
            for values in glob.glob(os.path.join(out, "res", "*", "*.xml")):
                text = open(values, encoding="utf-8").read()
                fixed = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1" />', jetify(text))
                if fixed != text:
                    open(values, "w", encoding="utf-8").write(fixed)
        jars = [os.path.join(out, "classes.jar")] + glob.glob(os.path.join(out, "libs", "*.jar"))
        for jar in jars:
            if os.path.isfile(jar):
                with zipfile.ZipFile(jar) as z:
                    for name in z.namelist():
                        if (name.startswith("META-INF/") and not name.endswith(".kotlin_module")) or name.endswith("/"):
                            continue
                        data = z.read(name)
                        if name.endswith(".class") and not rel.startswith("androidx/"):
                            data = jetify_class(data)
                        target = os.path.join(classes_dir, name)
                        os.makedirs(os.path.dirname(target), exist_ok=True)
                        with open(target, "wb") as f:
                            f.write(data)
        dirs.append(out)
    return dirs


def committed_ids():
    ids = {}
    for f in glob.glob(os.path.join(project, "src/main/java/**/R.java"), recursive=True):
        kind = None
        array, values = None, []
        for line in open(f, encoding="utf-8"):
            m = re.search(r"class (\w+) \{", line)
            if m:
                kind = m.group(1)
                continue
            # A styleable's own attrs (e.g. a library's, with no line in the attr class) keep the
            # numbers its array gives.
            m = re.search(r"int\[\] (\w+) = \{", line)
            if m:
                array, values = m.group(1), [int(v) for v in re.findall(r"-?\d+", line[m.end():])]
            elif kind == "styleable" and array and re.match(r"\s*[-\d, ]+$", line):
                values += [int(v) for v in re.findall(r"-?\d+", line)]
            m = re.search(r"static final int %s_(\w+) = (\d+);" % array, line) if array else None
            if m and not m.group(1).startswith("android_") and values[int(m.group(2))] >> 24 == 0x7F:
                ids.setdefault(("attr", m.group(1)), values[int(m.group(2))])
            m = re.search(r"^\s*(?:public static final int )?(\w+) = (-?\d+|0x[0-9a-fA-F]+);", line)
            if m and kind != "styleable":
                ids[(kind, m.group(1))] = int(m.group(2), 0)
    return ids


def defined(res_dirs):
    found = set()
    for res in res_dirs:
        for sub in os.listdir(res):
            kind = sub.split("-")[0]
            for f in glob.glob(os.path.join(res, sub, "*")):
                name = os.path.basename(f).split(".")[0]
                if kind in FILE_TYPES:
                    found.add((kind, name))
                if not f.endswith(".xml"):
                    continue
                text = open(f, encoding="utf-8", errors="replace").read()
                found.update(("id", i) for i in re.findall(r"@\+id/([\w.]+)", text))
                if kind != "values":
                    continue
                try:
                    root = ET.fromstring(text)
                except ET.ParseError:
                    continue
                for el in root.iter():
                    n = el.get("name")
                    if not n or el is root:
                        continue
                    tag = el.tag
                    if tag == "item" and el.get("type"):
                        tag = el.get("type")
                    tag = {"string-array": "array", "integer-array": "array"}.get(tag, tag)
                    if tag in ("enum", "flag"):
                        found.add(("id", n))
                    if tag in ("declare-styleable", "item", "enum", "flag", "public", "eat-comment"):
                        continue
                    found.add((tag, n.replace(".", "_")))
    return found


def copy_sources(excluded):
    """The sources the compilers read: src/main/java less the pom's exclusion list."""
    src, out = os.path.join(project, "src/main/java"), os.path.join(build, "sources")
    shutil.rmtree(out, ignore_errors=True)
    for f in glob.glob(os.path.join(src, "**", "*.*"), recursive=True):
        rel = os.path.relpath(f, src)
        if not any(rel == e or rel.startswith(e.rstrip("*")) for e in excluded):
            os.makedirs(os.path.dirname(os.path.join(out, rel)), exist_ok=True)
            shutil.copy2(f, os.path.join(out, rel))


def jetify_processor():
    """ARouter's route processor looks for the support library's Fragment; it gets AndroidX's."""
    apt = os.path.join(build, "apt")
    for jar in glob.glob(os.path.join(apt, "arouter-compiler-*.jar")):
        if jar.endswith("-androidx.jar"):
            continue
        with zipfile.ZipFile(jar) as src, zipfile.ZipFile(os.path.join(apt, "arouter-compiler-androidx.jar"), "w") as out:
            for info in src.infolist():
                data = src.read(info.filename)
                out.writestr(info, jetify_class(data) if info.filename.endswith(".class") else data)


def main():
    copy_sources(sys.argv[3:])
    jetify_processor()
    classes = os.path.join(build, "aar-classes")
    test_classes = os.path.join(build, "aar-test-classes")
    os.makedirs(classes, exist_ok=True)
    os.makedirs(test_classes, exist_ok=True)
    main_aars = os.path.join(build, "aar")
    main_rel = {os.path.relpath(a, main_aars)
                for a in glob.glob(os.path.join(main_aars, "**", "*.aar"), recursive=True)}
    aar_dirs = unpack(main_aars, classes)
    unpack(os.path.join(build, "aar-test"), test_classes, skip=main_rel)

    own_res = os.path.join(project, "src/main/res")
    lib_res = [os.path.join(d, "res") for d in aar_dirs if os.path.isdir(os.path.join(d, "res"))]
    packages = []
    for d in aar_dirs:
        manifest = os.path.join(d, "AndroidManifest.xml")
        if os.path.isfile(manifest):
            pkg = ET.parse(manifest).getroot().get("package")
            if pkg and pkg not in packages:
                packages.append(pkg)
    committed = {os.path.dirname(os.path.relpath(f, os.path.join(project, "src/main/java"))).replace("/", ".")
                 for f in glob.glob(os.path.join(project, "src/main/java/**/R.java"), recursive=True)}
    packages = [p for p in OWN_PACKAGES + packages if p not in committed and p != "com.obvovan.main"]

    have = defined([own_res] + lib_res)
    public_dir = os.path.join(build, "public-res")
    os.makedirs(os.path.join(public_dir, "values"), exist_ok=True)
    with open(os.path.join(public_dir, "values", "public.xml"), "w") as out:
        out.write('<?xml version="1.0" encoding="utf-8"?>\n<resources>\n')
        for (kind, name), value in sorted(committed_ids().items(), key=lambda e: e[1]):
            if (kind, name) in have:
                out.write('    <public type="%s" name="%s" id="0x%08x" />\n' % (kind, name, swap(value)))
        for (kind, name), value in committed_ids().items():
            if (kind, name) in have and kind == "id":
                out.write('    <item type="id" name="%s" />\n' % name)
        out.write("</resources>\n")

    gen = os.path.join(build, "generated-sources", "r")
    shutil.rmtree(gen, ignore_errors=True)
    os.makedirs(gen)
    apk = os.path.join(build, "resources.ap_")
    manifest = os.path.join(project, "src/main/AndroidManifest.xml")
    cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "-M", manifest, "-I", FRAMEWORK,
           "-J", gen, "-F", apk, "--extra-packages", ":".join(packages), "-S", public_dir, "-S", own_res]
    for res in lib_res:
        cmd += ["-S", res]
    assets = os.path.join(project, "src/main/assets")
    if os.path.isdir(assets):
        cmd += ["-A", assets]
    result = subprocess.run(cmd, capture_output=True, text=True)
    if result.returncode != 0:
        sys.stderr.write(result.stdout + result.stderr)
        sys.exit(result.returncode)

    swap_apk(apk)
    for r in glob.glob(os.path.join(gen, "**", "R.java"), recursive=True):
        text = open(r, encoding="utf-8").read()
        text = re.sub(r"0x7f0([14])([0-9a-f]{4})", lambda m: "0x7f0%d%s" % (5 - int(m.group(1)), m.group(2)), text)
        open(r, "w", encoding="utf-8").write(text)

    config = os.path.join(build, "classes", "com", "android", "tools")
    os.makedirs(config, exist_ok=True)
    with open(os.path.join(config, "test_config.properties"), "w") as out:
        out.write("android_resource_apk=%s\nandroid_merged_manifest=%s\n" % (apk, manifest))
        if os.path.isdir(assets):
            out.write("android_merged_assets=%s\n" % assets)


main()
